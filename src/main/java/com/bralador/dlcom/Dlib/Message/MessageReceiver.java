/*
 * Acts as a consumer endpoint for a set of message definitions. createNewMessage builds an empty
 * Message from the first definition whose range holds a COB-ID. tryAddMessage queues completed
 * messages in those ranges, and getMessage takes them, blocking until one arrives.
 */
package com.bralador.dlcom.Dlib.Message;

import android.util.Log;

import java.util.concurrent.LinkedBlockingQueue;

public class MessageReceiver
{
	public static final String LOG_TAG = "MessageReceiver";
	
	LinkedBlockingQueue<Message> messageQueue = new LinkedBlockingQueue<Message>();
	MessageDefinition[] messageList;
	
	public MessageReceiver(MessageDefinition[] messageList)
	{
		this.messageList = messageList;
	}
	public Message createNewMessage(int cobId)
	{
		for (MessageDefinition messageDefinition : messageList)
		{
			if (messageDefinition.matchesCobId(cobId))
				return messageDefinition.createNewMessage(cobId);
		}
		
		// Null tells the caller that this receiver does not handle the id.
		return null;
	}

	public Message getMessage() throws InterruptedException
	{
		return messageQueue.take();
	}

	/**
	 * Tries to add a message to the queue. Return true if the message is of the correct type and was added.
	 * @param m
	 * @return
	 */
	public boolean tryAddMessage(Message m)
	{
		for (MessageDefinition messageDefinition : messageList)
		{
			if (messageDefinition.matchesCobId(m.getCobId()))
			{
				boolean interrupted = false;
				// The put is retried after an interrupt, and the interrupt flag is restored
				// afterwards. The loop exits only after a successful put, and the caller still
				// sees the interruption.
				while (true)
				{
					try
					{
						messageQueue.put(m);
						if (interrupted)
							Thread.currentThread().interrupt();
						return true;
					}
					catch (InterruptedException e)
					{
						Log.e(LOG_TAG, "InterruptedException in tryAddMessage(): " + e);
						interrupted = true;
					}
				}
			}
		}
		
		return false;
	}
}
