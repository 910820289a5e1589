package com.bralador.dlcom.Dlib.Message;

import com.bralador.dlcom.Dlib.Frame;
import com.bralador.dlcom.Dlib.FrameControlException;
import com.bralador.dlcom.Utils.Parse;

public abstract class Message
{
	protected int cobId;
	protected int type;
	protected byte[] data;
	private MessageDefinition messageDefinition;
	
	public Message(int cobId, MessageDefinition messageDefinition)
	{
		this.cobId = cobId;
		this.messageDefinition = messageDefinition;
	}
	
	public boolean validateMessage()
	{
		return true;
	}
	
	/**
	 * Frame is guaranteed to be of length >= 0.
	 * This method is not responsible for validating this in any way and MUST not alter or store the supplied frame object.
	 * Must be implemented in a descendant class and adjusted to match the algorithm used to complete the message.
	 * Implementations of this method SHOULD satisfy all of the following:
	 * <ul>
	 * <li>	If frame.getBodyLength() > 0 then frameBodyLength - 1 bytes of data should be added to internal data buffer.
	 * 		The body starts on index 7 - index 6 is the control byte.
	 * <li> Return true once this Message object is completed.
	 * <li> FrameControlException must be thrown, if applicable, and if no frame validation check is done in this method.
	 * </ul>
	 */
	public abstract boolean addFrame(Frame f) throws FrameControlException;
	public abstract Message createNewMessage(int cobId);
	
	protected void setContent(byte[] buffer, int length)
	{
		data = new byte[length];
		System.arraycopy(buffer, 0, data, 0, length);
	}
	public int getLength()
	{
		return data.length;
	}
	public byte getMessageType()
	{
		return (byte)type;
	}
	public int getMessageBaseId()
	{
		return messageDefinition.cobBase;
	}
	public boolean matchesCobId(int cobId)
	{
		return messageDefinition.matchesCobId(cobId);
	}
	public int getCobId()
	{
		return cobId;
	}
	public byte[] getData()
	{
		byte[] answer = new byte[data.length];
		System.arraycopy(data, 0, answer, 0, data.length);
		return answer;
	}
	public int copyData(byte[] buffer, int bufferOffset)
	{
		System.arraycopy(data, 0, buffer, bufferOffset, data.length);
		return data.length;
	}
	
	public String toString()
	{
		try
		{
			StringBuilder b = new StringBuilder();
			b.append("<message>\r\n");
			b.append("  <id>").append(messageDefinition.cobBase).append("</id>\r\n");
			b.append("  <name>").append(messageDefinition.getSymbolicName()).append("</name>\r\n");
			b.append("  <type>").append(type).append("</type>\r\n");
			b.append("  <data>").append(Parse.byteArrayToString(data, 0, data.length)).append("</data>\r\n");
			b.append("</message>\r\n");
			
			return b.toString();
		}
		catch (Exception e)
		{
			return "Exception: " + e;
		}
	}

	public MessageDefinition getMessageDefinition()
	{
		return messageDefinition;
	}
}
