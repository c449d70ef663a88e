/*
 * Runs one background worker that consumes a FIFO list of string requests. addRequisicao appends
 * to the list under a second semaphore used as a lock, then releases the execution semaphore. Each
 * added request therefore grants the worker one pass, which removes the oldest entry. getInstance
 * starts the worker thread on first use, and requestStop clears the flag and releases once so a
 * blocked worker can exit.
 */
package modelos.threads;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Semaphore;

import logs.Logs;

public class ThreadSemaforoRequisicao implements Runnable { // Thread que atende uma fila de requisicoes

	private static final long serialVersionUID = 1L;
	private volatile boolean execucao = true;
	
	private static ThreadSemaforoRequisicao instance = null;
	private static Thread thread = null;
	
	private Semaphore semaforoExecutar = new Semaphore(1);
	/**
	 * Binary semaphore guarding requisicoes, taken by both the producer and the worker around each
	 * list change.
	 */
	private Semaphore semaforoRequisicao = new Semaphore(1);
	
	private List<String> requisicoes = new ArrayList<String>();
	
	public ThreadSemaforoRequisicao() {
		try {
			// Leaves the execution semaphore with zero permits, so the worker waits for the first
			// request.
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
				if (requisicoes.size()>0) {
					try {
						semaforoRequisicao.acquire(1);
						String requisicao = requisicoes.remove(0);
						semaforoRequisicao.release(1);
						if (!requisicao.isEmpty()) {
							
						}
					}
					catch(Exception e) {
						Logs.addError("Falha Semaforo de Requisicao 1",e);
					}
				}				
			}
			catch (Exception e) {
				Logs.addError("Falha Semaforo de Execucao",e);
			}
		}
	}
	
	public synchronized void addRequisicao(String requisicao) {
		try {
			semaforoRequisicao.acquire(1);
			requisicoes.add(requisicao);
			semaforoRequisicao.release(1);
			semaforoExecutar.release(1);
		}
		catch(Exception e) {
			Logs.addError("Falha Semaforo de Requisicao 2",e);
		}
	}
		
	public void requestStop() {
		// The release wakes a worker waiting for requests, so it sees the flag and stops.
		execucao = false;
		semaforoExecutar.release(1);
	}
	
	public static ThreadSemaforoRequisicao getInstance() {
		if (instance == null) {
			instance = new ThreadSemaforoRequisicao();
			thread = new Thread(instance);
			thread.start();
		}
		return instance;		
	}
}
