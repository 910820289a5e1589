/*
 * Gson serializer that writes an event as a flat JSON object, sending the server identifier under
 * the "id" key. The nested data object is handed back to the Gson context, so its shape comes from
 * whatever adapter Gson has for that type.
 */
package com.bralador.milk24agent.models.serializer;

import com.bralador.milk24agent.models.EventObject;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

public class EventSerializer implements JsonSerializer<EventObject> {
    @Override
    public JsonElement serialize(EventObject src, Type typeOfSrc, JsonSerializationContext context) {
        JsonObject jsonObj = new JsonObject();
        jsonObj.addProperty("synchronization", src.getSynchronization());
        jsonObj.addProperty("deleted", src.isDeleted());
        jsonObj.addProperty("id", src.getServer());
        jsonObj.addProperty("notes", src.getNotes());
        jsonObj.addProperty("eventType", src.getEventTypeStr());
        jsonObj.addProperty("time", src.getTime());
        jsonObj.add("data", context.serialize(src.getData()));
        return jsonObj;
    }

}
