/*
 * Delivers HTTP progress events to any object by reflection. It calls the receiver's public method
 * named by metodo, or escutaHTTP when metodo is null, passing the EventoHTTP as its only argument.
 */
package http.evento;

import java.lang.reflect.Method;

import logs.Logs;

public class EscutaHTTP {

    private Object classeReceptora;
    private String metodo;

    public EscutaHTTP(Object destino) {
        classeReceptora = destino;
    }

    public EscutaHTTP(Object destino, String metodo) {
        this.metodo = metodo;
        classeReceptora = destino;
    }

    /**
     * The method is looked up on every event, so setMetodo or setClasseReceptora takes effect on
     * the next one. Any lookup or invocation failure is logged, not rethrown, so the transfer
     * carries on.
     */
    public void dispararEvento(EventoHTTP eventoHTTP) {
        try {
            Method method = null;
            if (metodo == null) {
                method = classeReceptora.getClass().getMethod("escutaHTTP", EventoHTTP.class);
            } else {
                method = classeReceptora.getClass().getMethod(metodo, EventoHTTP.class);
            }
            if (method != null) {
                method.invoke(classeReceptora, eventoHTTP);
            }
        } catch (Exception e) {
            Logs.addError("Falha invocando evento", e);
        }
    }

    public String getMetodo() {
        return metodo;
    }

    public void setMetodo(String metodo) {
        this.metodo = metodo;
    }

    public Object getClasseReceptora() {
        return classeReceptora;
    }

    public void setClasseReceptora(Object classeReceptora) {
        this.classeReceptora = classeReceptora;
    }
}
