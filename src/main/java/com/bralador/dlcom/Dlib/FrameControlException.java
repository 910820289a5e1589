/*
 * Signals a frame whose control code breaks the expected sequence; frameIsNewMessage tells the
 * caller whether the frame could begin a new message.
 */
package com.bralador.dlcom.Dlib;

public class FrameControlException extends Exception
{
	public boolean frameIsNewMessage = false;
	
	public FrameControlException(String s, boolean frameIsNewMessage)
	{
		super(s);
		this.frameIsNewMessage = frameIsNewMessage;
	}
}
