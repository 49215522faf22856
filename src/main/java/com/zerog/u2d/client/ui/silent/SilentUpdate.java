/*
 * Runs an update with no user interface by answering each update event with the next UI event. A
 * welcome triggers an update check, an available update triggers its download, and a downloaded
 * executable is run. The run ends on done, on no update, on any connection failure or on an error.
 * Every ending path fires an exit event from a new thread after a half-second pause. The
 * constructor registers this instance with the update transmitter, so both transmitters must be
 * passed in before any update event fires.
 */
package com.zerog.u2d.client.ui.silent;

import com.zerog.u2d.client.event.CannotConnectDevEvent;
import com.zerog.u2d.client.event.CannotConnectDevListener;
import com.zerog.u2d.client.event.CannotConnectZGEvent;
import com.zerog.u2d.client.event.CannotConnectZGListener;
import com.zerog.u2d.client.event.CheckUpdateEvent;
import com.zerog.u2d.client.event.DoneEvent;
import com.zerog.u2d.client.event.DoneListener;
import com.zerog.u2d.client.event.DownloadUpdateEvent;
import com.zerog.u2d.client.event.ErrorEvent;
import com.zerog.u2d.client.event.ErrorListener;
import com.zerog.u2d.client.event.ExeDownloadedEvent;
import com.zerog.u2d.client.event.ExeDownloadedListener;
import com.zerog.u2d.client.event.ExitAppEvent;
import com.zerog.u2d.client.event.RunExeEvent;
import com.zerog.u2d.client.event.UIEventTransmitter;
import com.zerog.u2d.client.event.UpdateAvailableEvent;
import com.zerog.u2d.client.event.UpdateAvailableListener;
import com.zerog.u2d.client.event.UpdateEventTransmitter;
import com.zerog.u2d.client.event.UpdateNotAvailEvent;
import com.zerog.u2d.client.event.UpdateNotAvailListener;
import com.zerog.u2d.client.event.WelcomeEvent;
import com.zerog.u2d.client.event.WelcomeListener;

public class SilentUpdate
implements WelcomeListener, UpdateAvailableListener, ExeDownloadedListener, DoneListener, UpdateNotAvailListener, CannotConnectDevListener, CannotConnectZGListener, ErrorListener
{
	private UpdateEventTransmitter		updateEventTransmitter;
	/**
	 * Package-private, and read by the exit thread started in waitAndExitApp.
	 */
	UIEventTransmitter uiEventTransmitter;

	public SilentUpdate(UpdateEventTransmitter updateEventTransmitter, UIEventTransmitter uiEventTransmitter)
	{
		this.updateEventTransmitter = updateEventTransmitter;
		this.uiEventTransmitter = uiEventTransmitter;

		// Each registration is needed, because an event type left unregistered would never reach
		// the matching handler below.
		updateEventTransmitter.addWelcomeListener(this);
		updateEventTransmitter.addUpdateAvailableListener(this);
		updateEventTransmitter.addExeDownloadedListener(this);
		updateEventTransmitter.addDoneListener(this);
		updateEventTransmitter.addUpdateNotAvailListener(this);
		updateEventTransmitter.addCannotConnectDevListener(this);
		updateEventTransmitter.addCannotConnectZGListener(this);
		updateEventTransmitter.addErrorListener(this);
	}


	//
	// implementation of WelcomeListener
	//
	public void welcome(WelcomeEvent e)
	{
		uiEventTransmitter.fireCheckUpdateEvent(new CheckUpdateEvent(this, 0));
	}


	//
	// implementation of UpdateAvailableListener
	//
	public void updateAvailable(UpdateAvailableEvent e)
	{
		uiEventTransmitter.fireDownloadUpdateEvent(new DownloadUpdateEvent(this, 0));
	}


	//
	// implementation of ExeDownloadedListener
	//
	public void exeDownloaded(ExeDownloadedEvent e)
	{
		RunExeEvent runExeEvent = new RunExeEvent(this);
		uiEventTransmitter.fireRunExeEvent(runExeEvent);
		// An exit is scheduled only if the event reports exit allowed after it has been fired;
		// otherwise no exit is scheduled from here.
		if ( runExeEvent.isExitAllowed() )
		{
			waitAndExitApp();
		}
	}


	//
	// implementation of DoneListener
	//
	public void done(DoneEvent e)
	{
		waitAndExitApp();
	}


	//
	// implementation of UpdateNotAvailListener
	//
	public void updateNotAvailable(UpdateNotAvailEvent e)
	{
		waitAndExitApp();
	}


	//
	// implementation of CannotConnectDevListener
	//
	public void cannotConnect(CannotConnectDevEvent e)
	{
		waitAndExitApp();
	}


	public void cannotConnectInterrupted(CannotConnectDevEvent e)
	{
		waitAndExitApp();
	}


	public void cannotConnectServerDown(CannotConnectDevEvent e)
	{
		waitAndExitApp();
	}


	//
	// implementation of CannotConnectZGListener
	//
	public void cannotConnect(CannotConnectZGEvent e)
	{
		waitAndExitApp();
	}


	public void cannotConnectInterrupted(CannotConnectZGEvent e)
	{
		waitAndExitApp();
	}


	public void cannotConnectServerDown(CannotConnectZGEvent e)
	{
		waitAndExitApp();
	}


	//
	// implementation of ErrorListener
	//
	public void error(ErrorEvent e)
	{
		waitAndExitApp();
	}


	/**
	 * Returns at once, because the exit event fires later on a separate thread, which lets the
	 * calling event handler finish first.
	 */
	private void waitAndExitApp()
	{
		(new Thread()
		{
			public void run()
			{
				// Wait for 500 ms before exiting
				try
				{
					// An interrupt cuts the pause short, but the exit event still fires.
					Thread.sleep(500);
				}
				catch (InterruptedException ie)
				{
					// do nothing
				}
				
				// Here this refers to the anonymous Thread, so that object, not the SilentUpdate,
				// becomes the event's source.
				uiEventTransmitter.fireExitAppEvent( new ExitAppEvent(this) );
			}
		}).start();
	}
}
