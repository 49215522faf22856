package com.zerog.common.runtime;

/**
 *  Use this exception if a class does not support the current platform.
 */
public class PlatformNotSupportedExcptn extends Exception {
	/**
 	 *  No-arg constructor.
 	 */
	public PlatformNotSupportedExcptn()	{
		super("This platform is not supported.");
	}

	/**
 	 *  One-String-arg constructor.
 	 *
 	 *  @param errMsg A string describing the reason the platform is not supported.
 	 */
	public PlatformNotSupportedExcptn(String errMsg)	{
		super("This platform is not supported due to the " +
			"following error:" + errMsg);
	}
}// end of PlatformNotSupportedExcptn class
