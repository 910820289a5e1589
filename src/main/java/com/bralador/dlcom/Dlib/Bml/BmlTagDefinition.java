package com.bralador.dlcom.Dlib.Bml;

/**
 * BML tag ids by name; BmlParser builds its name table from them, so every value stays below
 * 0x20A. The names are those that MilkingReport's tag paths use.
 */
public enum BmlTagDefinition
{
	BML_ANIMAL_NO(0x0004),
	BML_EVENT(0x001E),
	BML_FLOW_ENTRY(0x001F),
	BML_MILKING_REPORT(0x0020),
	BML_MILK_METER(0x0021),
	BML_MILK_REPORT_SUMMARY(0x0044),
	BML_BLOOD_DETECTION_SUMMARY(0x0045),
	BML_CONDUCTIVITY_SUMMARY(0x0047),
	BML_MILK_REPORT_RECORD(0x0049),
	BML_ATTACH_RECORD(0x004A),
	//Not seen in the recorded session: values that no recorded tag uses.
	BML_TIME_DELTA(0x0050),
	BML_LAST_KNOWN_TIME(0x0051),
	milkReportNumber(0x0109),
	BML_EVENT_WITH_DATA(0x013F);

	public final int value;

	BmlTagDefinition(int value)
	{
		this.value = value;
	}
}
