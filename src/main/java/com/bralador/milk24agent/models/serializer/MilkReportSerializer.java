/*
 * Gson serializer that turns a stored milk report into a JSON object. Scalar fields are copied one
 * by one under fixed key names. The flow event and event collections are passed back to the Gson
 * context, which serializes each element with whatever adapter is registered for its type; a Gson
 * built with FlowEventSerializer and EventSerializer would use those. Renaming any key here
 * changes the JSON shape the receiving side must read.
 */
package com.bralador.milk24agent.models.serializer;

import com.bralador.milk24agent.models.MilkReportObject;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

public class MilkReportSerializer implements JsonSerializer<MilkReportObject> {

    @Override
    public JsonElement serialize(MilkReportObject src, Type typeOfSrc, JsonSerializationContext context) {
        JsonObject jsonObj = new JsonObject();
        // Two identifiers go out. syncId carries the local id, and id carries the server field,
        // which matches the key the other serializers use for it.
        jsonObj.addProperty("syncId",src.getId() );
        jsonObj.addProperty("synchronization",src.getSynchronization());
        jsonObj.addProperty("deleted", src.isDeleted());
        jsonObj.addProperty("id",src.getServer() );
        jsonObj.addProperty("notes",src.getNotes() );
        jsonObj.addProperty("date",  src.getDate() );
        jsonObj.addProperty("cowGroupId",src.getCowGroupId() );
        jsonObj.addProperty("cowId",src.getCowId() );
        jsonObj.addProperty("rawMilkingReportId",src.getRawMilkingReportId() );
        jsonObj.addProperty("startTime",src.getStartTime() );
        jsonObj.addProperty("totalYield",src.getTotalYield() );
        jsonObj.addProperty("totalDuration",src.getTotalDuration() );
        jsonObj.addProperty("milkingPointInstance",src.getMilkingPointInstance() );
        jsonObj.addProperty("milkingSession",src.getMilkingSession() );
        jsonObj.addProperty("numberOfAttaches",src.getNumberOfAttaches() );
        jsonObj.addProperty("animalNo",src.getAnimalNo() );
        jsonObj.addProperty("parlor",src.getParlor() );
        jsonObj.addProperty("milkingPoint",src.getMilkingPoint() );
        jsonObj.addProperty("milkingUnitSerialNumber",src.getMilkingUnitSerialNumber() );
        jsonObj.addProperty("bloodPeek",src.getBloodPeek() );
        jsonObj.addProperty("bloodAverage",src.getBloodAverage() );
        jsonObj.addProperty("conductivityPeek",src.getConductivityPeek() );
        jsonObj.addProperty("conductivityAverage",src.getConductivityAverage() );
        jsonObj.addProperty("guid",src.getGuid() );
        jsonObj.addProperty("milkingSessionId",src.getMilkingSessionId() );
        jsonObj.addProperty("seqNo",src.getSeqNo() );
        jsonObj.add("flowEvents",context.serialize(src.getFlowEvents()));
        jsonObj.add("events",context.serialize(src.getEvents()));
        // hasFlow goes through the context rather than addProperty. For a boolean value, Gson
        // yields the same JSON primitive either way.
        jsonObj.add("hasFlow",context.serialize(src.isHasFlow()));


        return jsonObj;
    }
}
