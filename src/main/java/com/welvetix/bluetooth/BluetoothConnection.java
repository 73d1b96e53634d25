/*
 * Opens an RFCOMM Bluetooth socket to a terminal address and exposes its streams through
 * StreamConnection. connect first tries the socket-creation mode saved under "connectToCall", then
 * connectWithRetries cycles through four modes. Each attempt runs on a ConnectThread started by
 * connectAsync, which waits on a TrackedLatch for a stored number of seconds. Every attempt puts a
 * new latch in abortSignal, and the code treats its isSignaled() as an abort request, separate
 * from the await. Streams are opened only after a connect succeeds.
 */
package com.welvetix.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.os.Build;

import com.welvetix.core.ParameterStore;
import com.welvetix.core.TrackedLatch;
import com.welvetix.core.ZoopLogger;
import com.welvetix.api.terminal.ZoopTerminalException;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

/**
 * Bluetooth RFCOMM connection to the terminal.
 */
public final class BluetoothConnection extends StreamConnection
{
	/**
	 * Written by worker threads and by the connect helpers. It holds the socket of the latest
	 * attempt.
	 */
	BluetoothSocket socket = null;

	private TrackedLatch abortSignal;

	/**
	 * Used again when connect is called with a null address.
	 */
	private String lastAddress = null;

	/**
	 * Must follow a successful connect. Both streams come from the current socket.
	 */
	private void openStreams() throws IOException
	{
		// Open normal streams for data exchange
		outputStream = socket.getOutputStream();
		inputStream = socket.getInputStream();
	}

	/**
	 * Tries up to four times, starting at pConnectToCall; a start of -1 or 4 and above is reset to
	 * 0. Each try uses the next mode, wrapping to 0, so all four modes are tried. On success the
	 * mode is saved as "connectToCall" for the next connect.
	 */
	private boolean connectWithRetries(String pAddress, int pConnectToCall) throws ZoopTerminalException
	{
		int retries = 0;
		// Example: a start of 3 tries modes 3, 0, 1 and 2. A start of -1 tries 0, 1, 2 and 3.
		int tempConnectToCall = pConnectToCall;

		try
		{
			for (retries = 0; retries < 4; retries++)
			{
				// Make sure we restart with 0
				if ((tempConnectToCall >= 4) || (-1 == tempConnectToCall))
				{
					tempConnectToCall = 0;
				}

				boolean connected = connectAsync(pAddress, tempConnectToCall);

				// On abort, a socket that did connect is closed and no further modes are tried.
				// Returning false here is the only way this method returns false.
				if (true == abortSignal.isSignaled())
				{
					if (true == connected)
					{
						socket.close();
						socket = null;
					}
					return false;
				}

				if (true == connected)
				{
					ParameterStore ps = ParameterStore.getInstance();
					ps.setLong("connectToCall", tempConnectToCall);
					ZoopLogger.logNumber(677385, tempConnectToCall);

					return true;
				}

				tempConnectToCall++;
			}

			ZoopLogger.logDebugId(677386);
			throw new ZoopTerminalException(677365, 8781001);
		}
		catch (ZoopTerminalException ze)
		{
			// Passed on unchanged. Any other exception is logged and replaced by the same error
			// used when all four modes fail.
			throw ze;
		}
		catch (Exception e)
		{
			ZoopLogger.logExceptionWithId(677343, e);
			throw new ZoopTerminalException(677365, 8781001);
		}
	}

	/**
	 * Makes one attempt on a worker thread. It returns true only if the latch is released in time,
	 * no abort is signaled, and the worker set connected.
	 */
	private boolean connectAsync(String pAddress, int pConnectToCall)
	{
		final class ConnectThread extends Thread
		{
			/**
			 * Set by the caller before start() and read by the caller after await.
			 */
			public int    mode = -1;
			public boolean connected = false;
			public String address = null;
			public TrackedLatch latch = null;

			private BluetoothConnection bluetoothConnection = null;

			public ConnectThread(BluetoothConnection outer)
			{
				super("BTC");
				bluetoothConnection = outer;
			}

			@Override public final void run()
			{
				BluetoothDevice device;
				Set<BluetoothDevice> pairedDevices;

				try
				{
					// Mode 0 uses an insecure socket and mode 1 a secure one, but mode 1 only for
					// an address found among the bonded devices. Modes 2 and 3 hand off to
					// connectRfcomm and connectReflective. Any other mode leaves connected false.
					if ((0 == mode) && (false == latch.isSignaled()))
					{
						bluetoothConnection.socket = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address).createInsecureRfcommSocketToServiceRecord(UUID.fromString("00001101-0000-1000-8000-00805F9B34FB"));
						bluetoothConnection.socket.connect();
						connected = true;
					}
					else if ((1 == mode) && (false == latch.isSignaled()))
					{
						connected = false;
						pairedDevices = BluetoothAdapter.getDefaultAdapter().getBondedDevices();

                        if (pairedDevices.size() > 0)
                        {
							for (Iterator<BluetoothDevice> iter2 = pairedDevices.iterator(); iter2.hasNext();)
							{
								device = iter2.next();
								// compareTo of 0 requires an exact, case-sensitive match of the
								// address string.
								if (device.getAddress().compareTo(address) == 0)
								{
									bluetoothConnection.socket = device.createRfcommSocketToServiceRecord(UUID.fromString("00001101-0000-1000-8000-00805F9B34FB"));
									bluetoothConnection.socket.connect();
									connected = true;
									break;
								}
							}
						}
					}
					else if ((2 == mode) && (false == latch.isSignaled()))
					{
						connected = bluetoothConnection.connectRfcomm(address);
					}
					else if ((3 == mode) && (false == latch.isSignaled()))
					{
						connected = bluetoothConnection.connectReflective(address);
					}

					// An abort that arrives while the connect runs discards a socket that just
					// opened.
					if (true == latch.isSignaled())
					{
						bluetoothConnection.socket.close();
						bluetoothConnection.socket = null;
						connected = false;
					}

					// Reached only when nothing threw. After an exception the caller's await runs
					// to its full timeout.
					latch.countDown();
				}
				catch (Exception e)
				{
					ZoopLogger.logNumber(677400, mode);
					ZoopLogger.logExceptionWithId(677400, e);
					connected = false;
				}
			}
		} // End of inner class

		ZoopLogger.logNumber(677405, pConnectToCall);

		// Set up communication with worker thread, then run it
		ConnectThread ct = new ConnectThread(this);
		ct.mode = pConnectToCall;
		ct.address = pAddress;
		// A new latch for each attempt, kept in abortSignal so the retry loop and connect check
		// this attempt's abort state.
		ct.latch = abortSignal = new TrackedLatch();
		ct.start();

		try
		{
			ParameterStore ps = ParameterStore.getInstance();
			if (true == ct.latch.await(ps.getIntKey(878179), TimeUnit.SECONDS))
			{
				if(true == abortSignal.isSignaled())
				{
					return false;
				}

				ZoopLogger.logMessageNumber(677421, Boolean.toString(ct.connected), ct.mode);
				return ct.connected;
			}
			else
			{
				ZoopLogger.logWarningNumber(677390, ct.mode);

				// The worker thread was unable to connect within the timeout period.
				BluetoothSocket pending = socket;
				socket = null;
				if (null != pending)
				{
					try
					{
						pending.close();
					}
					catch (IOException e)
					{
						ZoopLogger.logExceptionWithId(677390, e);
					}
				}
				return false;
			}
		}
		catch (InterruptedException e)
		{
			ZoopLogger.logExceptionWithId(677391, e);
			return false;
		}
	}

	/**
	 * Chooses the socket by Android level. Below GINGERBREAD_MR1 it uses a fixed UUID, from
	 * ICE_CREAM_SANDWICH_MR1 on the device's first reported UUID, and in between the reflective
	 * channel-1 socket. If the device reports no UUIDs, the exception makes this return false.
	 */
	private boolean connectRfcomm(String addressOfBluetoothTerminal) throws IOException, IllegalArgumentException, NoSuchMethodException, IllegalAccessException, InvocationTargetException, ZoopTerminalException
	{
		Method mSimSocketCreator;
		boolean connected;
		BluetoothDevice btDevice = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(addressOfBluetoothTerminal);

		try
		{
			if (Build.VERSION.SDK_INT < Build.VERSION_CODES.GINGERBREAD_MR1)
			{
				ZoopLogger.logId(677393);
				socket = btDevice.createRfcommSocketToServiceRecord(UUID.fromString("04c6093b-0000-1000-8000-00805f9b34fb"));
			}
			else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1)
			{
				ZoopLogger.logId(677394);
				socket = btDevice.createRfcommSocketToServiceRecord(btDevice.getUuids()[0].getUuid());
			}
			else
			{
				ZoopLogger.logId(677395);
				mSimSocketCreator = btDevice.getClass().getMethod("createRfcommSocket", new Class[] { int.class });
				socket = (BluetoothSocket) mSimSocketCreator.invoke(btDevice, 1);
			}

			if (socket == null) return false;

			try
			{
				// Discovery is cancelled first because a running discovery slows down or
				// interferes with an RFCOMM connect.
				BluetoothAdapter.getDefaultAdapter().cancelDiscovery();

				socket.connect();
				connected = true;
				ZoopLogger.logId(677378);
			}
			catch (Exception e)
			{
				ZoopLogger.logExceptionWithId(677345,e);
				connected = false;
			}
		}
		catch (Exception e)
		{
			ZoopLogger.logExceptionWithId(677341,e);
			connected = false;
		}

		return connected;
	}

	/**
	 * Connects through the hidden createRfcommSocket method on channel 1.
	 */
	public final boolean connectReflective(String addressOfBluetoothTerminal) throws IOException, IllegalArgumentException, NoSuchMethodException, IllegalAccessException, InvocationTargetException, ZoopTerminalException
	{
		// Every failure is logged and returns false. The declared checked exceptions are caught
		// inside.
		boolean connected;
		Method mSimSocketCreator;
		BluetoothDevice btDevice = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(addressOfBluetoothTerminal);

		try
		{
			mSimSocketCreator = btDevice.getClass().getMethod("createRfcommSocket", new Class[] { int.class });
			socket = (BluetoothSocket) mSimSocketCreator.invoke(btDevice, 1);

			socket.connect();
			connected = true;
		}
		catch (Exception e)
		{
			connected = false;
			ZoopLogger.logExceptionWithId(677047, e);
		}

		return connected;
	}

	@Override
	public final void close() throws Exception
	{
		// Does nothing when there is no socket. Each stream is closed in its own try, so one
		// failure does not stop the rest. Nulling the streams makes isConnected false.
		if (null != socket)
		{
			if (null != outputStream)
			{
				try
				{
					outputStream.close();
				}
				catch (Exception e)
				{
					ZoopLogger.logExceptionWithId(677362,e);
				}

				outputStream = null;
			}

			if (null != inputStream)
			{
				try
				{
					inputStream.close();
				}
				catch (Exception e)
				{
					ZoopLogger.logExceptionWithId(677363,e);
				}

				inputStream = null;
			}

			if (null != socket)
			{
				try
				{
					socket.close();
				}
				catch (Exception e)
				{
					ZoopLogger.logExceptionWithId(677364,e);
				}
			}

			socket = null;
		}
	}

	@Override
	public final void connect(String addressOfBluetoothTerminal) throws Exception
	{
		boolean connected = false;

		// A null address falls back to the last address given. If none was given before, the null
		// is passed on to the connect helpers.
		if (null == addressOfBluetoothTerminal)
		{
			addressOfBluetoothTerminal = lastAddress;
		}
		else
		{
			lastAddress = addressOfBluetoothTerminal;
		}

		// Fails before any attempt if Bluetooth is switched off.
		if (!BluetoothAdapter.getDefaultAdapter().isEnabled())
		{
			ParameterStore ps = ParameterStore.getInstance();
			throw new ZoopTerminalException(677001, 8781022, 0, 
						ps.getString("ZoopAPIError/8781022"));
		}

		try
		{
			// If we recorded a working connection, try it first.
			ParameterStore ps = ParameterStore.getInstance();
			// -1 means no mode has worked yet.
			int lastWorkingConnection = ps.getIntOrDefault("connectToCall", -1);
			if (-1 != lastWorkingConnection)
			{
				// The saved mode is tried once on its own. After a failure that is not an abort,
				// the full cycle starts from the same mode, so saved mode 2 runs as 2, then 2, 3,
				// 0, 1.
				connected = connectAsync(addressOfBluetoothTerminal, lastWorkingConnection);
				if (true == connected)
				{
					openStreams();
					return;
				}

				if (abortSignal.isSignaled())
				{
					throw new ZoopTerminalException(677442, 8781024);
				}

				ZoopLogger.logDebugId(677387);
				if (true == connectWithRetries(addressOfBluetoothTerminal, lastWorkingConnection))
				{
					openStreams();
					return;
				}

				// Reached only when the retry cycle returned false, which happens only on abort.
				throw new ZoopTerminalException(677441, 8781001);
			}

			// -1 == lastWorkingConnection
			// Start from a clean slate.  Try every option without a previous memory.
			ZoopLogger.logId(677389);

			// Starts at mode 0. It throws if all four modes fail and returns false only on abort.
			connected = connectWithRetries(addressOfBluetoothTerminal, -1);
			// Ok, try 'em all and pick the first one that works
			if (true != connected)
			{
				throw new ZoopTerminalException(677442, 8781001);
			}

			openStreams();
		}
		catch (ZoopTerminalException ze)
		{
			throw ze;
		}
		catch (Exception e)
		{
			ZoopLogger.logExceptionWithId(677343, e);
			throw new ZoopTerminalException(677365,
											8781001);
		}
	}
}
