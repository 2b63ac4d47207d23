/*
 * Static Java entry points to native encoder routines: init sets input and output sample rates,
 * output channels, bitrate and quality; encode takes left and right PCM arrays and writes into
 * mp3buf; flush and close finish.
 */
package com.solnevex.library.lame;

public class SimpleLame
{
	public static native void init(int inSampleRate, int outChannel, int outSampleRate, int outBitrate, int quality);

	/**
	 * Passes a fixed quality of 7 to the native init.
	 */
	public static void init(int inSampleRate, int outChannel, int outSampleRate, int outBitrate)
	{
		init(inSampleRate, outChannel, outSampleRate, outBitrate, 7);
	}

	public static native int   encode(short[] buffer_l, short[] buffer_r, int samples, byte[] mp3buf);
	public static native int   flush(byte[] mp3buf);
	public static native void  close();
}
