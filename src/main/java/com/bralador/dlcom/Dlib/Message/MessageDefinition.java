/*
 * Describes a family of COB-IDs. Each definition covers the inclusive range from cobBase to
 * cobEnd, both parsed from hex text, and chooses which Message subclass reassembles traffic in
 * that range. getFromCobId searches a fixed set of static definitions in declaration order.
 * createFrameData builds an outgoing frame whose little-endian header holds the data length and a
 * COB-ID derived from the base and an instance id.
 */
package com.bralador.dlcom.Dlib.Message;

import com.bralador.dlcom.Utils.Constants;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class MessageDefinition
{
	String name;
	/**
	 * 0 selects ShortMessage; any other value leaves the choice to sb.
	 */
	int messageType;
	int cobBase;
	String cobBaseHex;
	String ib;
	String ifb;
	String iab;
	String iav;
	/**
	 * With a nonzero messageType, 0 selects LongMessage and any other value StreamMessage. In
	 * createFrameData, 1 also shifts the instance id.
	 */
	int sb;
	/**
	 * Inclusive upper bound of the matching range.
	 */
	int cobEnd;
	String cobEndHex;
	String cobMaskHex;
	/**
	 * Parsed as a long because a mask such as FFFFFFFF is too large for an int.
	 */
	long cobMask;
	String section;
	/**
	 * Both calculator strings are only stored as text; nothing here evaluates them.
	 */
	String receiverCalculator;
	String senderCalculator;
	
	public static final MessageDefinition SEND_MILKING_REPORT_MSG = new MessageDefinition("SEND_MILKING_REPORT_MSG",0,"Milking Place","04404800","11","","","",0,"4404FFF","FFFFFFFF","0x04404800 | ( getInstanceId() & 0x7FF)","0x04404800 | ( getInstanceId() & 0x7FF)");
	public static final MessageDefinition MILKING_REP_PENDING_MSG = new MessageDefinition("MILKING_REP_PENDING_MSG",0,"Milking Place","04403000","11","","","",0,"44037FF","FFFFFFFF","0x04403000 | ( getInstanceId() & 0x7FF)","0x04403000 | ( getInstanceId() & 0x7FF)");
	public static final MessageDefinition TIME_REQUEST = new MessageDefinition("TIME_REQUEST",0,"Time","05f57000","0","7","1","",0,"5F570FF","FFFFFF80","0x05f57000 | (( getInstanceId() & 0x0) <<  8)","0x05f57000 | (( getInstanceId() & 0x0) <<  8) | getInstanceFillout()");
	public static final MessageDefinition TIME = new MessageDefinition("TIME",0,"Time","05f58000","0","7","1","",0,"5F580FF","FFFFFF80","0x05f58000 | (( getInstanceId() & 0x0) <<  8)","0x05f58000 | (( getInstanceId() & 0x0) <<  8) | getInstanceFillout()");
	public static final MessageDefinition TIME_OFFSET = new MessageDefinition("TIME_OFFSET",0,"Time","05f58100","0","7","1","",0,"5F581FF","FFFFFF80","0x05f58100 | (( getInstanceId() & 0x0) <<  8)","0x05f58100 | (( getInstanceId() & 0x0) <<  8) | getInstanceFillout()");
	public static final MessageDefinition STREAM_MILKING_REPORT_BASE = new MessageDefinition("STREAM_MILKING_REPORT_BASE",1,"Milking Place","06ff0000","11","","","",1,"6FF0FFF","FFFFFFFF","0x06ff0000 | ( getInstanceId() & 0x7FF) <<  1","0x06ff0000 | ( getInstanceId() & 0x7FF) <<  1");
	public static final MessageDefinition RAISE_ALARM_MSG = new MessageDefinition("RAISE_ALARM_MSG",0,"Application","03000000","0","7","0","0",0,"300007F","FFFFFF80","0x03000000 | (( getInstanceId() & 0x0) <<  7)","0x03000000 | (( getInstanceId() & 0x0) <<  7) | getInstanceFillout()");
	public static final MessageDefinition MILKING_PARAMETERS_REQ_MSG = new MessageDefinition("MILKING_PARAMETERS_REQ_MSG",0,"Milking Place","04600000","11","","","",0,"46007FF","FFFFFFFF","0x04600000 | ( getInstanceId() & 0x7FF)","0x04600000 | ( getInstanceId() & 0x7FF)");
	public static final MessageDefinition COW_NUMBER_AND_PROPERTIES_MSG = new MessageDefinition("COW_NUMBER_AND_PROPERTIES_MSG",0,"Milking Place","04400000","11","0","0","0",0,"44007FF","FFFFFFFF","0x04400000 | ( getInstanceId() & 0x7FF)","0x04400000 | ( getInstanceId() & 0x7FF)");
	public static final MessageDefinition SYSTEM_LOG_STATUS_IND_MSG = new MessageDefinition("SYSTEM_LOG_STATUS_IND_MSG",0,"Application","06fd3000","12","","","",0,"6FD3FFF","FFFFFFFF","0x06fd3000 | ( getInstanceId() & 0xFFF)","0x06fd3000 | ( getInstanceId() & 0xFFF)");

	/**
	 * Order matters: getFromCobId returns the first definition whose range contains the id.
	 */
	private static final MessageDefinition[] ALL_MESSAGES;
	static
	{
		ALL_MESSAGES = new MessageDefinition[] 
		                        {
								SEND_MILKING_REPORT_MSG,
								MILKING_REP_PENDING_MSG,
								TIME_REQUEST,
								TIME,
								TIME_OFFSET,
								STREAM_MILKING_REPORT_BASE,
								RAISE_ALARM_MSG,
								MILKING_PARAMETERS_REQ_MSG,
								COW_NUMBER_AND_PROPERTIES_MSG,
								SYSTEM_LOG_STATUS_IND_MSG,
		                        };
	}

	/**
	 * Get message definition from COB-ID
	 * @param cobId
	 * @return The matching definition, or null if none matches.
	 */
	public static MessageDefinition getFromCobId(int cobId)
	{
		for (MessageDefinition messageDefinition : ALL_MESSAGES)
		{
			if (messageDefinition.matchesCobId(cobId))
				return messageDefinition;
		}
		
		return null;
	}
	
	public MessageDefinition(String name, int messageType, String section, String cobBaseHex, String ib, String ifb, String iab, String iav, int sb, String cobEndHex, String cobMaskHex, String receiverCalculator, String senderCalculator)
	{
		this.name = name;
		this.section = section;
		this.messageType = messageType;
		this.cobBaseHex = cobBaseHex;
		// Integer.valueOf with radix 16 throws NumberFormatException on malformed text or on a
		// value beyond int range. For the static definitions, that would fail class
		// initialisation. E.g. "04404800" gives 71321600.
		this.cobBase = Integer.valueOf(cobBaseHex, 16);
		this.ib = ib;
		this.ifb = ifb;
		this.iab = iab;
		this.iav = iav;
		this.sb = sb;
		this.cobEndHex = cobEndHex;
		this.cobEnd = Integer.valueOf(cobEndHex, 16);
		this.cobMaskHex = cobMaskHex;
		this.cobMask = Long.valueOf(cobMaskHex, 16);
		this.receiverCalculator = receiverCalculator;
		this.senderCalculator = senderCalculator;
	}
	public String getSymbolicName() 
	{
		return name;
	}
	
	public boolean matchesCobId(int cobId)
	{
		// This is a plain range test, e.g. TIME matches 0x05F58000 through 0x05F580FF; cobMask is
		// not consulted.
		return cobId >= this.cobBase && cobId <= this.cobEnd;
	}

	public Message createNewMessage(int cobId)
	{
		// messageType is checked first, so sb only matters for definitions whose type is nonzero;
		// e.g. STREAM_MILKING_REPORT_BASE (type 1, sb 1) yields a StreamMessage.
		if (messageType == 0)
		{
			return new ShortMessage(cobId, this);
		}
		else if (sb == 0)
		{
			return new LongMessage(cobId, this);
		}
		else
		{
			return new StreamMessage(cobId, this);
		}
	}
	
	public byte[] createFrameData(int instanceId, byte[] data)
	{
		int dataLength = data == null ? 0 : data.length;
		//6 byte header: 2 bytes length + 4 bytes COB-ID.
		ByteBuffer frame  = ByteBuffer.allocate(Constants.FRAME_HEADER_LEN + dataLength);
		frame.order(ByteOrder.LITTLE_ENDIAN);
		
		// Only the low 16 bits of the length are written.
		frame.putShort((short)dataLength);
		// With sb 1 the instance id is shifted left one bit, ORed into the base and incremented;
		// e.g. base 0x06FF0000 and instance 5 give 0x06FF000B. Otherwise the id is ORed in
		// directly, e.g. 0x04404800 | 3 = 0x04404803.
		if(sb == 1)
			frame.putInt((instanceId << 1 | cobBase) + 1);
		else
			frame.putInt(cobBase | instanceId);
		if(data != null)
			frame.put(data);

		return frame.array();
	}

	public String toString()
	{
		return "<" + name + " [" + cobBaseHex + "]>";
	}
}
