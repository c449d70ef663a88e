/*
 * Checks the three singleton worker threads. Each must park in WAITING when idle and end once
 * asked to stop. Reflection reaches each class's static "thread" field and the queue's
 * "requisicoes" list, so renaming those fields breaks the test.
 */
package modelos.threads;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Test;

public class ThreadsTest {

	/**
	 * A null objeto reads a static field.
	 */
	private static Object campo(Class<?> classe, Object objeto, String nome) throws Exception {
		Field campo = classe.getDeclaredField(nome);
		campo.setAccessible(true);
		return campo.get(objeto);
	}

	/**
	 * Polls every 10 ms for up to 5 s, then asserts, so a condition that never becomes true fails
	 * instead of hanging.
	 */
	private static void aguardar(BooleanSupplier condicao) throws Exception {
		long limite = System.currentTimeMillis() + 5000;
		while (!condicao.getAsBoolean() && System.currentTimeMillis() < limite) {
			Thread.sleep(10);
		}
		assertTrue(condicao.getAsBoolean());
	}

	@Test
	public void trabalhadoresEsperamAcordamETerminamAposParada() throws Exception {
		ThreadSemaforo semaforo = ThreadSemaforo.getInstance();
		assertSame(semaforo, ThreadSemaforo.getInstance());
		Thread threadSemaforo = (Thread) campo(ThreadSemaforo.class, null, "thread");
		// Stops the thread only after it has parked, so the request is tested on a thread that is
		// really waiting.
		aguardar(() -> threadSemaforo.getState() == Thread.State.WAITING);
		// Here stop is requested first and then the thread is woken, so it finds the stop flag
		// once it resumes.
		semaforo.requestStop();
		semaforo.requestExecute();
		threadSemaforo.join(5000);
		assertFalse(threadSemaforo.isAlive());

		ThreadWait espera = ThreadWait.getInstance();
		assertSame(espera, ThreadWait.getInstance());
		Thread threadEspera = (Thread) campo(ThreadWait.class, null, "thread");
		aguardar(() -> threadEspera.getState() == Thread.State.WAITING);
		espera.requestStop();
		espera.requestExecute();
		threadEspera.join(5000);
		assertFalse(threadEspera.isAlive());

		ThreadSemaforoRequisicao fila = ThreadSemaforoRequisicao.getInstance();
		assertSame(fila, ThreadSemaforoRequisicao.getInstance());
		Thread threadFila = (Thread) campo(ThreadSemaforoRequisicao.class, null, "thread");
		List<?> requisicoes = (List<?>) campo(ThreadSemaforoRequisicao.class, fila, "requisicoes");
		fila.addRequisicao("a");
		// An empty request among the others must not stop the queue from draining.
		fila.addRequisicao("");
		fila.addRequisicao("b");
		aguardar(() -> requisicoes.isEmpty() && threadFila.getState() == Thread.State.WAITING);
		// For the queue, requestStop alone ends the idle thread, with no wake-up call.
		fila.requestStop();
		threadFila.join(5000);
		assertFalse(threadFila.isAlive());
		assertTrue(requisicoes.isEmpty());
	}
}
