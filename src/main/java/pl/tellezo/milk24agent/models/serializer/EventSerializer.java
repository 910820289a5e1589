/*
 * Gson serializer that writes an EventObject as a flat JSON object. The server value goes out
 * under the key "id", and the nested data payload is handed back to the Gson context, so any
 * adapters registered for its type handle it.
 */
package pl.tellezo.milk24agent.models.serializer;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

import pl.tellezo.milk24agent.models.EventObject;

public class EventSerializer implements JsonSerializer<EventObject> {
    @Override
    public JsonElement serialize(EventObject src, Type typeOfSrc, JsonSerializationContext context) {
        JsonObject obj = new JsonObject();
        obj.addProperty("synchronization", src.getSynchronization());
        obj.addProperty("deleted", src.isDeleted());
        obj.addProperty("id", src.getServer());
        obj.addProperty("notes", src.getNotes());
        obj.addProperty("eventType", src.getEventTypeStr());
        obj.addProperty("time", src.getTime());
        obj.add("data", context.serialize(src.getData()));
        return obj;
    }
}
