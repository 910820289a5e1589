/*
 * Gson serializer that writes a flow event as a flat JSON object of sync state, deleted flag,
 * server id under "id", notes, flow and time. It has no nested members, so the context argument is
 * not used.
 */
package com.bralador.milk24agent.models.serializer;

import com.bralador.milk24agent.models.FlowEventObject;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

public class FlowEventSerializer  implements JsonSerializer<FlowEventObject> {
    @Override
    public JsonElement serialize(FlowEventObject src, Type typeOfSrc, JsonSerializationContext context) {
        JsonObject jsonObj = new JsonObject();
        jsonObj.addProperty("synchronization",src.getSynchronization());
        jsonObj.addProperty("deleted", src.isDeleted());
        jsonObj.addProperty("id",src.getServer() );
        jsonObj.addProperty("notes",src.getNotes() );
        jsonObj.addProperty("flow",src.getFlow() );
        jsonObj.addProperty("time",src.getTime() );
        return jsonObj;
    }

}
