/*
 * Gson serializer that flattens a MilkReportObject into a JSON object. Scalar fields are copied
 * one to one. Flow events, events and hasFlow go through the Gson context, so the nested lists use
 * whatever serializers are registered for their element types, such as the flow event and event
 * serializers.
 */
package pl.tellezo.milk24agent.models.serializer;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

import pl.tellezo.milk24agent.models.MilkReportObject;

public class MilkReportSerializer implements JsonSerializer<MilkReportObject> {
    @Override
    public JsonElement serialize(MilkReportObject src, Type typeOfSrc, JsonSerializationContext context) {
        JsonObject obj = new JsonObject();
        // The local id goes out as syncId, while the server value takes the key "id", matching the
        // two child serializers.
        obj.addProperty("syncId", src.getId());
        obj.addProperty("synchronization", src.getSynchronization());
        obj.addProperty("deleted", src.isDeleted());
        obj.addProperty("id", src.getServer());
        obj.addProperty("notes", src.getNotes());
        obj.addProperty("date", src.getDate());
        obj.addProperty("cowGroupId", src.getCowGroupId());
        obj.addProperty("cowId", src.getCowId());
        obj.addProperty("rawMilkingReportId", src.getRawMilkingReportId());
        obj.addProperty("startTime", src.getStartTime());
        obj.addProperty("totalYield", src.getTotalYield());
        obj.addProperty("totalDuration", src.getTotalDuration());
        obj.addProperty("milkingPointInstance", src.getMilkingPointInstance());
        obj.addProperty("milkingSession", src.getMilkingSession());
        obj.addProperty("numberOfAttaches", src.getNumberOfAttaches());
        obj.addProperty("animalNo", src.getAnimalNo());
        obj.addProperty("parlor", src.getParlor());
        obj.addProperty("milkingPoint", src.getMilkingPoint());
        obj.addProperty("milkingUnitSerialNumber", src.getMilkingUnitSerialNumber());
        obj.addProperty("bloodPeek", src.getBloodPeek());
        obj.addProperty("bloodAverage", src.getBloodAverage());
        obj.addProperty("conductivityPeek", src.getConductivityPeek());
        obj.addProperty("conductivityAverage", src.getConductivityAverage());
        obj.addProperty("guid", src.getGuid());
        obj.addProperty("milkingSessionId", src.getMilkingSessionId());
        obj.addProperty("seqNo", src.getSeqNo());

        // A null list is written as JSON null through the context.
        obj.add("flowEvents", context.serialize(src.getFlowEvents()));

        obj.add("events", context.serialize(src.getEvents()));
        // Passing the boolean through the context instead of addProperty still yields a JSON
        // boolean.
        obj.add("hasFlow", context.serialize(src.isHasFlow()));

        return obj;
    }
}
