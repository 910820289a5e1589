/*
 * Reassembles a message split over several frames. Each frame's control byte holds a 3-bit frame
 * control code and a 5-bit type. addFrame checks the code against the previous one and appends the
 * frame's data to a fixed buffer. It publishes the content once a single-frame or last-frame code
 * arrives. Out-of-order codes raise FrameControlException, marked as a new message when the frame
 * could start one.
 */
package com.bralador.dlcom.Dlib.Message;

import android.util.Log;

import com.bralador.dlcom.Dlib.Frame;
import com.bralador.dlcom.Dlib.FrameControlException;
import com.bralador.dlcom.Utils.Constants;

public class LongMessage extends Message
{
	public static final String LOG_TAG = "LongMessage";
	
	private byte[] buffer = new byte[Constants.MESSAGE_MAX_LEN];
	private int length = 0;
	/**
	 * -1 means no frame has been accepted yet, so only a start code or a single-frame code is
	 * valid.
	 */
	private int previousFrameFC = -1;
	
	public LongMessage(int cobId, MessageDefinition messageDefinition)
	{
		super(cobId, messageDefinition);
	}
	

	protected static byte getMT(Frame f)
	{
		//Message Type is the low 5 bits of the control byte.
		return (byte)(f.getByte(Constants.CHAIN_FRAME_CB_POS) & 0x1f);
	}
	
	protected static int getFC(Frame f)
	{
		//Frame Control is the high 3 bits of the control byte.
		return (f.getByte(Constants.CHAIN_FRAME_CB_POS) >> 5) & 7;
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
			if (frameFC == Constants.FRAME_FC_START_OF_FRAME || frameFC == Constants.FRAME_FC_SINGLE_FRAME_MESSAGE)
				frameIsNewMessage = true;
			else
				frameIsNewMessage = false;
			Log.e(LOG_TAG, "FC validation failed, FC:" + frameFC + ", previous FC:" + previousFrameFC);
			throw new FrameControlException("FC:" + frameFC + ", previous FC:" + previousFrameFC, frameIsNewMessage);
		}
		// The check subtracts one because the control byte is not copied. An oversized frame is
		// rejected before previousFrameFC or the buffer change.
		if (f.getBodyLength() > 0 && f.getBodyLength() - 1 > buffer.length - length)
		{
			Log.e(LOG_TAG, "Message length exceeds " + buffer.length + " bytes, FC:" + frameFC);
			throw new FrameControlException("Message length exceeds " + buffer.length + " bytes", false);
		}
		previousFrameFC = frameFC;
		// The type is overwritten on every frame, so the last frame's type is kept.
		type = getMT(f);

		if (f.getBodyLength() > 0)
			length += Frame.copyDataBuffer(f, buffer, length);
		
		//Complete message check
		if (previousFrameFC == Constants.FRAME_FC_SINGLE_FRAME_MESSAGE || previousFrameFC == Constants.FRAME_FC_LAST_FRAME)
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
		// The new instance starts with an empty buffer and no previous code.
		return new LongMessage(cobId, super.getMessageDefinition());
	}

	/**
	 * FC 0 and 4 complete a message, 0 or 1 starts one,
	 * and 2 and 3 alternate between the first and the last frame.
	 */
	private boolean validateFC(int frameFC)
	{
		if (previousFrameFC == -1)
			return (frameFC == Constants.FRAME_FC_SINGLE_FRAME_MESSAGE) || (frameFC == Constants.FRAME_FC_START_OF_FRAME);
		else
		{
			switch (previousFrameFC)
			{
				case Constants.FRAME_FC_START_OF_FRAME:
					return (frameFC == Constants.FRAME_FC_SECOND_OR_EVEN_FRAME) || (frameFC == Constants.FRAME_FC_LAST_FRAME);
				case Constants.FRAME_FC_SECOND_OR_EVEN_FRAME:
					return (frameFC == Constants.FRAME_FC_THIRD_OR_ODD_FRAME) || (frameFC == Constants.FRAME_FC_LAST_FRAME);
				case Constants.FRAME_FC_THIRD_OR_ODD_FRAME:
					return (frameFC == Constants.FRAME_FC_SECOND_OR_EVEN_FRAME) || (frameFC == Constants.FRAME_FC_LAST_FRAME);
				// After a single-frame or last-frame code, every further frame fails, so a
				// completed object accepts no more frames.
				default:
					return false;
			}
		}
	}
}
