/*
 * Collects tagged data from a parse run. enterTag pushes tag names onto a context stack, and
 * addData buffers payload bytes under a tag named by the context path joined with BmlParser.SEP.
 * exitTag stores the buffered bytes as a finished tag and pops one level, so each enterTag must be
 * matched by one exitTag.
 */
package com.bralador.dlcom.Dlib.Bml;

import java.util.ArrayList;

public class BmlDocument
{
	ArrayList<BmlTag> documentTags = new ArrayList<BmlTag>();
	BmlTag currentTag;
	/**
	 * Holds the names of the open tags, outermost first, so nesting depth is limited to 256.
	 */
	String[] context = new String[256];
	int contextDepth = 0;
	
	/**
	 * Reused scratch buffer for the current tag's bytes; BmlTag.setData copies out only the filled
	 * part.
	 */
	byte[] tempTagDataBuffer = new byte[65535];
	int tempTagDataBufferLength = 0;
	
	public ArrayList<BmlTag> getAllTags()
	{
		return documentTags;
	}
	
	
	protected void addData(byte data)
	{
		if(currentTag == null)
		{
			// The name is fixed at the first data byte, so it reflects the context at that moment;
			// e.g. open tags A then B give "A.B".
			currentTag = new BmlTag(getTagNameWithContext());
			tempTagDataBufferLength = 0;
		}
		tempTagDataBuffer[tempTagDataBufferLength] = data;
		tempTagDataBufferLength ++;
	}
	
		
	private String getTagNameWithContext()
	{
		StringBuilder b = new StringBuilder();
		for(int i = 0; i < contextDepth; i++)
		{
			b.append(context[i]);
			b.append(BmlParser.SEP);
		}
		if(b.length() > 0)
			b.setLength(b.length() - BmlParser.SEP.length());
		return b.toString();

	}
	
	protected void enterTag(int tagToken)
	{
		context[contextDepth] = BmlParser.getTagName(tagToken);
		contextDepth++;
	}
	
	protected void exitTag()
	{
		// A tag that received no data bytes is dropped, and clearing currentTag makes the next
		// data byte start a fresh tag.
		if(currentTag != null && tempTagDataBufferLength > 0)
		{
			currentTag.setData(tempTagDataBuffer, tempTagDataBufferLength);
			documentTags.add(currentTag);
		}
		contextDepth--;
		context[contextDepth] = null;
		currentTag= null;
		
	}
	
	public String toString()
	{
		StringBuilder document = new StringBuilder();
		for (BmlTag tag : documentTags) 
		{
			document.append(tag.toString());
		}
		
		return document.toString();
	}

}
