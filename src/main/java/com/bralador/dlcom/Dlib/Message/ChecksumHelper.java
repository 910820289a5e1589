package com.bralador.dlcom.Dlib.Message;

/**
 * Checksums of Dlib stream messages.
 */
public class ChecksumHelper
{
	private static final int POLYNOMIAL = 0x1021;

	/**
	 * CRC-16 with polynomial 0x1021, seed 0, no reflection and no final XOR (the CRC of CANopen
	 * block transfers, whose COB-ID framing Dlib follows), over length bytes from offset.
	 */
	public static int calculateCRC16_DlibWay(byte[] data, int offset, int length)
	{
		int crc = 0;
		for (int i = offset; i < offset + length; i++)
		{
			crc ^= (data[i] & 0xFF) << 8;
			for (int bit = 0; bit < 8; bit++)
				crc = (crc & 0x8000) != 0 ? (crc << 1) ^ POLYNOMIAL : crc << 1;
		}
		return crc & 0xFFFF;
	}
}
