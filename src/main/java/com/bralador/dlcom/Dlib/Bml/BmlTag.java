/*
 * Holds one named tag with its own copy of the payload bytes, printed as one "name = bytes" line.
 */
package com.bralador.dlcom.Dlib.Bml;

import com.bralador.dlcom.Utils.Parse;

public class BmlTag
{
	String name;
	byte[] data;
	
	public BmlTag(String name)
	{
		this.name = name;
		
	}

	public void setData(byte[] newData, int length)
	{
		// Only the first length bytes are copied, so the caller may reuse its buffer afterwards.
		data = new byte[length];
		System.arraycopy(newData, 0, data, 0, length);
	}
	
	public byte[] getData()
	{
		return data;
	}
	
	public String getName()
	{
		return name;
	}
	
	public String toString()
	{
		return data != null ? name + " = " + Parse.byteArrayToString(data, 0, data.length) + "\r\n" : name + " = null\r\n";
	}
}
