package com.bralador.dlcom.Dlib.Message;

import android.util.Log;

import com.bralador.dlcom.Dlib.Frame;
import com.bralador.dlcom.Dlib.FrameControlException;

public class LongMessage extends Message
{
	public static final String LOG_TAG = "LongMessage";
	
	private byte[] buffer = new byte[65535];
	private int length = 0;
	private int previousFrameFC = -1;
	
	public LongMessage(int cobId, MessageDefinition messageDefinition)
	{
		super(cobId, messageDefinition);
	}
	

	protected static byte getMT(Frame f)
	{
		//Message Type is the low 5 bits of the control byte.
		return (byte)(f.getByte(6) & 0x1f);
	}
	
	protected static int getFC(Frame f)
	{
		//Frame Control is the high 3 bits of the control byte.
		return (f.getByte(6) >> 5) & 7;
	}

	@Override
	public boolean addFrame(Frame f) throws FrameControlException
	{

		int frameFC = getFC(f);
		//Check FC
		if (!validateFC(frameFC))
		{
			boolean frameIsNewMessage;
			//Check if it's the first of a new message.
			if (frameFC == 1 || frameFC == 0)
				frameIsNewMessage = true;
			else
				frameIsNewMessage = false;
			Log.e(LOG_TAG, "FC validation failed, FC:" + frameFC + ", previous FC:" + previousFrameFC);
			throw new FrameControlException("FC:" + frameFC + ", previous FC:" + previousFrameFC, frameIsNewMessage);
		}
		if (f.getBodyLength() > 0 && f.getBodyLength() - 1 > buffer.length - length)
		{
			Log.e(LOG_TAG, "Message length exceeds " + buffer.length + " bytes, FC:" + frameFC);
			throw new FrameControlException("Message length exceeds " + buffer.length + " bytes", false);
		}
		previousFrameFC = frameFC;
		type = getMT(f);

		if (f.getBodyLength() > 0)
			length += Frame.copyDataBuffer(f, buffer, length);
		
		//Complete message check
		if (previousFrameFC == 0 || previousFrameFC == 4)
		{
			Log.d(LOG_TAG, "Message complete.");
			super.setContent(buffer, length);
			return true;
		}
		
		//Otherwise, return false.
		return false;
	}


	@Override
	public Message createNewMessage(int cobId)
	{
		return new LongMessage(cobId, super.getMessageDefinition());
	}

	/**
	 * FC 0 and 4 complete a message, 0 or 1 starts one,
	 * and 2 and 3 alternate between the first and the last frame.
	 */
	private boolean validateFC(int frameFC)
	{
		if (previousFrameFC == -1)
			return (frameFC == 0) || (frameFC == 1);
		else
		{
			switch (previousFrameFC)
			{
				case 1:
					return (frameFC == 2) || (frameFC == 4);
				case 2:
					return (frameFC == 3) || (frameFC == 4);
				case 3:
					return (frameFC == 2) || (frameFC == 4);
				default:
					return false;
			}
		}
	}
}
