package com.bralador.dlcom.Dlib.Message;

import android.util.Log;

import com.bralador.dlcom.Bluetooth.BluetoothFrame;
import com.bralador.dlcom.Dlib.Frame;
import com.bralador.dlcom.Dlib.FrameControlException;
import com.bralador.dlcom.Utils.Constants;

import java.util.ArrayList;
import java.util.HashMap;

public class MessageFactory
{
	private HashMap<Integer, Message> messageBuffer = new HashMap<Integer, Message>();
	public static final String LOG_TAG = "MessageFactory";
	private ArrayList<MessageReceiver> messageReceivers = new ArrayList<MessageReceiver>();

	public static BluetoothFrame createBluetoothFrameStreamReply(int connectionHandle, int pvKey, MessageDefinition def, byte behavior, byte id)
	{
		byte[] control = new byte[3];
		control[0] = Constants.MT_STREAM_RESPONSE;
		control[1] = behavior;
		control[2] = id;
		
		return new BluetoothFrame(def.createFrameData((connectionHandle << 3) + pvKey, control));
	}
		
	public void registerMessageReceiver(MessageReceiver messageReceiver)
	{
		this.messageReceivers.add(messageReceiver);
	}

	/**
	 * Processes a frame and adds it to the underlying message buffer. Returns true if the frame completed a message.
	 * If a potentially new frame is discovered but no receiver handles this COB-ID, the frame is discarded and false is returned.
	 * @param frame
	 * @return
	 */
	public boolean addFrame(Frame frame)
	{
		Integer key = frame.getCobId();
		Message m = messageBuffer.get(key);
		//If there is no current message for the same cob-id, create one.
		if (m == null)
		{
			Log.d(LOG_TAG, "New message [" + key + "]" + frame.toString());
			m = createNewMessage(key);
		}
		
		if (m == null)
		{
			Log.i(LOG_TAG, "No receiver for " + frame.toString() + " discarding...");
			return false;
		}
		else
		{
			try
			{
				Log.d(LOG_TAG, "Adding frame " + frame.toString());
				return addFrameToMessage(frame, m);
			}
			catch (FrameControlException fe)
			{
				//If the exception indicates a frame for a new message:
				if (fe.frameIsNewMessage)
				{
					Log.e(LOG_TAG, "FrameControlException, frame belong to new Message: " + fe);
					//Create a new Message and try to add the frame. Catch a new exception if one occurs.
					Message m2 = createNewMessage(key);
					try
					{
						return addFrameToMessage(frame, m2);
					}
					catch (FrameControlException fe2)
					{
						Log.e(LOG_TAG, "FrameControlException for real! " + fe2);
						return false;
					}
				}
				else
				{
					//Otherwise, discard the frame.
					return false;
				}
			}
		}
	}

	private Message createNewMessage(int key)
	{
		Message m = null;
		for (MessageReceiver mr : messageReceivers)
		{
			m = mr.createNewMessage(key);
			
			//Success - register this message and break.
			if (m != null)
			{
				messageBuffer.put(key, m);
				break;
			}
		}
		return m;
	}

	/**
	 * Adds a frame to a given message.
	 * @param frame
	 * @param m
	 * @return True if the frame completed the message. 
	 * @throws FrameControlException
	 */
	private boolean addFrameToMessage(Frame frame, Message m) throws FrameControlException
	{
		if (m.addFrame(frame))
		{
			messageBuffer.remove(m.getCobId());
			if (m.validateMessage())
			{
				for (MessageReceiver mr : messageReceivers)
				{
					mr.tryAddMessage(m);
				}
			}
			else
			{
				Log.e(LOG_TAG, "Message failed validation. " + m);
			}
			
			return true;
		}
		else
			return false;
	}
}
