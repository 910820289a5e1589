package com.bralador.dlcom.Dlib;

import android.util.Log;

import com.bralador.dlcom.Dlib.Message.MessageDefinition;
import com.bralador.dlcom.Utils.Constants;
import com.bralador.dlcom.Utils.Parse;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Represents a Dlib frame.
 * 
 * Frame Definition:
 * [2 bytes][4 bytes][DATA_LENGTH bytes]
 * [DATA_LENGTH][COB-ID][DATA]
 * 
 *   DATA LENGTH  = 16-bit little-endian integer.
 *   COB-ID       = 32-bit little-endian integer.
 *   DATA         = DATA_LENGTH bytes, containing the message.
 * 
 * 
 * DATA = 1 control byte containing the Frame Control and Message Type.
 *        DATA_LENGTH - 1 bytes containing the actual message data.
 * 
 * The control byte contains a 3 bit Frame Control field and a 5 bit Message Type field.
 */
public abstract class Frame
{
	public static final String LOG_TAG = "Frame";
	
	private int bodyLength = 0;
	private int length = 0;
	private int cobId;
	private boolean isValidated = false;
	protected byte[] frameData = new byte[512];

	/**
	 * To be used to add bytes to the frame.
	 * @param b
	 * @return False if the frame is valid and already validated, or if the frame buffer is full - i.e. adding additional bytes should be futile.
	 */
	public boolean addByte(byte b)
	{
		if (!isValidated && length < frameData.length)
		{
			frameData[length++] = b;
			return true;
		}
		else
			return false;
	}
	
	public Frame(){}
	
	/**
	 * Initialize frame with data from byte array.
	 * @param data
	 */
	public Frame(byte[] data)
	{
		if (data.length > frameData.length)
			frameData = new byte[data.length];
		System.arraycopy(data, 0, frameData, 0, data.length);
		length = data.length;
	}
	
	/**
	 * Copy data from a frame to the supplied buffer.
	 * Frame must be valid and validated.
	 * @param f
	 * @param dest
	 * @param offset
	 * @return Number of bytes copied.
	 */
	public static int copyDataBuffer(Frame f, byte[] dest, int offset)
	{
		//Data starts after the 6 byte header and the control byte.
		System.arraycopy(f.frameData, Constants.CHAIN_FRAME_DATA_POS, dest, offset, f.bodyLength - 1);
		return f.bodyLength - 1;
	}
	
	public byte getByte(int index)
	{
		return frameData[index];
	}
	
	public int getRawLength()
	{
		return length;
	}
	
	/**
	 * Validates the correct frame structure.
	 * @return True if valid, regardless of content.
	 */
	public boolean validate()
	{
		//If already validated - return true.
		if (isValidated)
			return true;
		
		if (frameData == null)
			return false;
		
		int codedLength = Parse.intFrom2BytesReverse(frameData[0], frameData[1]);
		//Header is 6 bytes + coded length.
		isValidated = (codedLength + Constants.FRAME_HEADER_LEN) == length;
		
		if (isValidated)
		{
			this.bodyLength = codedLength;
			this.cobId = Parse.intFrom4BytesReverse(frameData, Constants.FRAME_COBID_POS);
		}
		
		return isValidated;
	}
	
	public int getBodyLength()
	{
		return bodyLength;
	}
	
	public int getCobId()
	{
		try
		{
			return Parse.intFrom4BytesReverse(frameData, Constants.FRAME_COBID_POS);
		}
		catch (Exception e)
		{
			Log.e(LOG_TAG, "Exception parsing cobId: " + e);
			return -1;
		}
	}
	
	public String getCobIdText()
	{
		return Parse.byteArrayToStringReverse(frameData, Constants.FRAME_COBID_POS, Constants.FRAME_COBID_LEN);
	}
	
	public String toString()
	{
		if (MessageDefinition.getFromCobId(getCobId()) == null)
			return "< - >[" + getCobIdText() + "] length:" + getBodyLength();
		else
			return "<" + MessageDefinition.getFromCobId(getCobId()).getSymbolicName() + ">[" + getCobIdText() +  "] length:" + getBodyLength();
	}
	
	public abstract int send(OutputStream os) throws IOException;
}
