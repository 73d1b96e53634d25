/*
 * Base for connections that expose an input stream and an output stream. Subclasses set the
 * protected fields in connect and clear them in close, and isConnected is true only while both are
 * set.
 */
package com.welvetix.bluetooth;

import java.io.InputStream;
import java.io.OutputStream;

public abstract class StreamConnection
{
	protected OutputStream outputStream = null;
	protected InputStream inputStream = null;

	public abstract void connect(String address) throws Exception;

	public abstract void close() throws Exception;

	public final OutputStream getOutputStream() { return outputStream; }

	public final InputStream getInputStream() { return inputStream; }

	public final boolean isConnected ()
	{
		return ((null != outputStream) && (null != inputStream));
	}
}
