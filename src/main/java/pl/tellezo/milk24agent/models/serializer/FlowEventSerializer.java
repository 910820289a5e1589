/*
 * Gson serializer that writes a FlowEventObject as flat JSON. It uses the same synchronization,
 * deleted, id, notes and time keys as the event serializer, and adds a flow value in place of an
 * event type and data. The server value is sent under "id".
 */
package pl.tellezo.milk24agent.models.serializer;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

import pl.tellezo.milk24agent.models.FlowEventObject;

public class FlowEventSerializer implements JsonSerializer<FlowEventObject> {
    @Override
    public JsonElement serialize(FlowEventObject src, Type type, JsonSerializationContext context) {
        JsonObject json = new JsonObject();
        json.addProperty("synchronization", src.getSynchronization());
        json.addProperty("deleted", src.isDeleted());
        json.addProperty("id", src.getServer());
        json.addProperty("notes", src.getNotes());
        json.addProperty("flow", src.getFlow());
        json.addProperty("time", src.getTime());
        return json;
    }
}
