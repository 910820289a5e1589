/*
 * Fixed sizes, read offsets and byte codes for framing device messages, plus the Bluetooth service
 * UUID used to connect. The length and position constants are chained, so changing one length
 * shifts every offset derived from it.
 */
package com.bralador.dlcom.Utils;

import java.util.UUID;

/* Constants used for dlcom. */
public class Constants {

    /* Define byte array lengths. */
    public static final int  FRAME_COBID_LEN            = 4;
    public static final int  FRAME_LENGTH_LEN           = 2;
    /**
     * The header is 2 length bytes plus 4 COB-ID bytes, 6 bytes in total.
     */
    public static final int  FRAME_HEADER_LEN           = FRAME_LENGTH_LEN + FRAME_COBID_LEN;
    public static final int  CHAIN_FRAME_CB_LEN         = 1;

    /* Define byte array read positions. */
    public static final int  FRAME_LENGTH_POS           = 0;
    /**
     * The offsets work out as length at 0, COB-ID at 2, chain control byte at 6 and chain data at
     * 7; RMT_POS is also 7 (2 + 4 + 1).
     */
    public static final int  FRAME_COBID_POS            = FRAME_LENGTH_POS + FRAME_LENGTH_LEN;
    public static final int  RMT_POS                    = FRAME_COBID_POS + FRAME_COBID_LEN + 1;
    public static final int  CHAIN_FRAME_CB_POS         = FRAME_COBID_POS + FRAME_COBID_LEN;
    public static final int  CHAIN_FRAME_DATA_POS       = CHAIN_FRAME_CB_POS + CHAIN_FRAME_CB_LEN;

    public static final int  MESSAGE_MAX_LEN            = 65535;

    public static final byte CR                         = 0x0D;
    public static final byte ESC                        = 0x1B;
    public static final byte SP                         = 0x20;
    public static final byte STX                        = 0x02;
    public static final byte ETX                        = 0x03;

    /**
     * MT_STREAM_OPEN and MT_STREAM_CLOSE have the same values as STX and ETX, so these codes
     * cannot be told apart from those bytes by value alone.
     */
    public static final byte MT_LONG_MESSAGE            = 0x0C;
    public static final byte MT_STREAM_RESPONSE         = 0x11;
    public static final byte MT_STREAM_OPEN             = 0x02;
    public static final byte MT_STREAM_CLOSE            = 0x03;
    public static final byte MT_STREAM_DATA             = 0x04;
    public static final byte MT_STREAM_ABORT            = 0x05;

    public static final byte RESPONSE_CODE_OK                       = 0x00;
    public static final byte RESPONSE_CODE_RESEND                   = (byte) 0xC9;
    public static final byte RESPONSE_CODE_STREAM_OPERATION_FAILED  = (byte) 0xC8;

    /* Chain frame constants */
    public static final int   FRAME_FC_SINGLE_FRAME_MESSAGE   = 0x00;
    public static final int   FRAME_FC_START_OF_FRAME         = 0x01;
    public static final int   FRAME_FC_SECOND_OR_EVEN_FRAME   = 0x02;
    public static final int   FRAME_FC_THIRD_OR_ODD_FRAME     = 0x03;
    public static final int   FRAME_FC_LAST_FRAME             = 0x04;

    public static final UUID MUG_BT_SERVICE_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");

    /* Byte stuffing bytes */
    public static final byte[] STUFFED_STX              = {ESC, 0x22};
    public static final byte[] STUFFED_ETX              = {ESC, 0x23};
    public static final byte[] STUFFED_ESC              = {ESC, 0x3B};
    public static final byte[] STUFFED_CR               = {ESC, 0x2D};
}
