/*
 * Runs a single background worker that blocks on a semaphore and wakes once for each
 * requestExecute call. getInstance creates the worker and starts its thread on first use.
 * requestStop clears the loop flag, which the worker checks only after its next wake-up.
 */
package modelos.threads;

import java.util.concurrent.Semaphore;

import logs.Logs;

public class ThreadSemaforo implements Runnable { // Thread de atendimento controlada por semaforo

	private static final long serialVersionUID = 1L;
	private volatile boolean execucao = true;
	
	private static ThreadSemaforo instance = null;
	private static Thread thread = null;
	
	private Semaphore semaforoExecutar = new Semaphore(1);
	
	public ThreadSemaforo() {
		try {
			// Taking the only permit here makes the worker's first acquire block until some
			// release.
			semaforoExecutar.acquire(1);
		}
		catch (Exception e) {
			Logs.addError("Travando semaforo inicial",e);
		}
	}
	
	@Override
	public void run() {
		while(execucao) {
			try {
				
				semaforoExecutar.acquire(1);
				
			}
			catch (Exception e) {
				Logs.addError("Falha executando atendimento da thread",e);
			}
		}
	}
	
	public void requestExecute() {
		semaforoExecutar.release(1);
	}
		
	public void requestStop() {
		execucao = false;
	}
	
	public static ThreadSemaforo getInstance() {
		if (instance == null) {
			instance = new ThreadSemaforo();
			thread = new Thread(instance);
			thread.start();
		}
		return instance;		
	}
}
