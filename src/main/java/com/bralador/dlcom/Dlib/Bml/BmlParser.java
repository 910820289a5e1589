/*
 * Decodes a byte range into a BmlDocument. A BEGIN_ESC byte followed by a two-byte tag id opens a
 * tag, and an END_ESC byte closes it. A doubled escape byte stands for one literal data byte, and
 * every other byte is data. Tag ids map to names through a table built from BmlTagDefinition.
 */
package com.bralador.dlcom.Dlib.Bml;

import android.util.Log;

import com.bralador.dlcom.Utils.Parse;

public class BmlParser
{
	private static final String[] Tags; 
	public static final byte BEGIN_ESC = (byte)0xFD;
	public static final byte END_ESC = (byte)0xFC;
	

	public static final String SEP =  ".";
	
	public static final String LOG_TAG = "BmlParser";
	public static boolean logBmlTags = true;
	
	static
	{
		// The table is indexed by each definition's value, so values must lie below 0x20A; unused
		// slots stay null and read as UNDEFINED.
		Tags = new String[0x20A];
		for(BmlTagDefinition d: BmlTagDefinition.values())
		{
			Tags[d.value] = d.name();
		}
	}

	
	
	public static BmlDocument parse(byte[] body, int offset, int length)
	{
		BmlDocument doc =  new BmlDocument();
		byte c;
		//True while the most recently opened tag has not been closed yet.
		boolean tagOpen = false;
		for(int i = offset; i < offset + length; i++)
		{
			c = body[i];
			// Precondition: each escape check reads the next byte, so the array must hold at least
			// one byte after offset + length.
			if(c == BEGIN_ESC && body[i+1] != BEGIN_ESC)
			{
				i +=1;
				// After this read, i points at the second id byte, and the loop increment moves
				// past it.
				int tag = Parse.intFrom2BytesReverse(body[i++], body[i]);
				doc.enterTag(tag);
				tagOpen = true;
			}
			else if(c == END_ESC && body[i+1] != END_ESC)
			{
				doc.exitTag();
				if(logBmlTags && tagOpen && !doc.getAllTags().isEmpty())
				{
					Log.d(LOG_TAG, doc.getAllTags().size() + " : " + doc.getAllTags().get(doc.getAllTags().size() - 1).toString());
				}
				tagOpen = false;
				// The byte after END_ESC is skipped as well.
				i +=1;
			}
			else
			{
				//Escaped escape byte - skip the duplicate.
				if(c == END_ESC || c== BEGIN_ESC )
				{
					i +=1;
				}
				
				doc.addData(c);
			}
		}
		return doc;
	}
	
	public static String getTagName(int tagId)
	{
		// Ids outside the table give "UnknownTAG_" plus the id; e.g. 768 gives UnknownTAG_768.
		return (tagId >= Tags.length  || tagId < 0) ? "UnknownTAG_" + tagId: Tags[tagId] == null ? "UNDEFINED" : Tags[tagId];
	}

}
