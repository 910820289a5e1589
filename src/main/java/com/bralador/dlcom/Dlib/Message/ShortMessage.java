/*
 * Treats each frame as a complete message: addFrame copies the frame's data without the control
 * byte and always reports completion.
 */
package com.bralador.dlcom.Dlib.Message;

import com.bralador.dlcom.Dlib.Frame;
import com.bralador.dlcom.Dlib.FrameControlException;

public class ShortMessage extends Message
{
	public ShortMessage(int cobId, MessageDefinition messageDefinition)
	{
		super(cobId, messageDefinition);
	}

	@Override
	public boolean addFrame(Frame f) throws FrameControlException
	{
		// With a body length of 0 nothing is copied, and data keeps its previous value.
		if (f.getBodyLength() > 0)
		{
			data = new byte[f.getBodyLength()];
			Frame.copyDataBuffer(f, data, 0);
		}
		return true;
	}

	@Override
	public Message createNewMessage(int cobId)
	{
		return new ShortMessage(cobId, getMessageDefinition());
	}
}
