package com.welvetix.core;

import com.welvetix.init.ConfigInitializer;
import com.welvetix.init.ParameterInitializer;

import java.util.Vector;

/**
 * Runs a queue of background tasks repeatedly on a worker thread, pausing between rounds.
 */
public final class TaskRunner {
	
	Vector<Runnable> tasks = new Vector<Runnable>();
	
	private static TaskRunner instance = null;
	
	/**
	 * The first call also runs config and parameter initialisation once; there is no locking, so
	 * racing first calls can each create an instance.
	 */
	public static TaskRunner getInstance() {
	    if (null == instance) {
		instance = new TaskRunner();
		ConfigInitializer.initialize();
		ParameterInitializer.initialize();
	    }
	    return instance;
	}
	
	public final void enqueue(Runnable r) {
		tasks.add(r);
		
    	// A worker is started when none is running, including after an earlier loop has ended
    	// on an empty queue.
    	if (null == worker || !worker.isAlive()) { //if worker not started or finished
    		worker = new QueueWorker();
    		worker.start();

    	}
	}
	
	public final void dequeue(Runnable r) {
		tasks.remove(r);
	}
	
	final class QueueWorker extends Thread {
		
		private TaskRunner owner;

		public QueueWorker() {
			super("Zoop QT");
			owner = TaskRunner.this;
		}
		
		public final void run() {

			// Tasks are copied once per round, so tasks added or removed in the middle of a round
			// take effect in the next one.
			int size = owner.tasks.size();
			
			while (size > 0 ) {

				Runnable[] round = owner.tasks.toArray(new Runnable[0]);
				for (int i = 0; i < round.length; i++) {
					Runnable r = round[i];
					r.run();
				}		
				// pause between rounds, configured in seconds
				long t = 1000 * ParameterStore.getInstance().getIntKey( 878194 );
				try {
					sleep(t);
				} catch (InterruptedException e) { }
				size = owner.tasks.size();
			}
		}
	}
	private QueueWorker worker = null;
}
