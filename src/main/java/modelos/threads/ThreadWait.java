/*
 * Runs one background worker that sleeps in wait on its own monitor and loops each time
 * requestExecute calls notify. A notify sent while the worker is not waiting wakes nothing.
 * requestStop takes effect only when the worker next wakes.
 */
package modelos.threads;

import logs.Logs;

public class ThreadWait implements Runnable { // Thread de atendimento controlada por wait/notify

	private static final long serialVersionUID = 1L;
	private volatile boolean execucao = true;
	
	private static ThreadWait instance = null;
	private static Thread thread = null;
	
	public ThreadWait() {
	}
	
	@Override
	public void run() {
		while(execucao) {
			try {
				synchronized(this) {
					wait();
				}
			}
			catch (Exception e) {
				Logs.addError("Falha executando atendimento da thread",e);
			}
		}
	}
	
	public void requestExecute() {
		synchronized(this) {
			notify();
		}
	}
		
	public void requestStop() {
		execucao = false;
	}
	
	public static ThreadWait getInstance() {
		if (instance == null) {
			instance = new ThreadWait();
			thread = new Thread(instance);
			thread.start();
		}
		return instance;		
	}
}
