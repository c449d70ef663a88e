package swing.eventos.calendario;

import java.lang.reflect.Method;

import logs.Logs;

/**
 * Forwards calendar events by reflection to a public method of the receptor that takes exactly one
 * EventoCalendario parameter.
 */
public class EscutaCalendarios {

    private Object classeReceptora;
    private String metodo;

    /**
     * Construtor
     *
     * @param receptor Objeto que irá implementar um método (escutaCalendarios)
     * para receber o evento disparado.
     */
    public EscutaCalendarios(Object receptor) {
        this.classeReceptora = receptor;
    }

    /**
     * Construtor com método informado.
     *
     * @param receptor Objeto que irá implementar um método
     * para receber o evento disparado.
     * @param metodo String do método que receberá o evento do calendário.
     */
    public EscutaCalendarios(Object receptor, String metodo) {
        this.metodo = metodo;
        this.classeReceptora = receptor;
    }

    /**
     * Método que dispara o evento.
     *
     * @param evento Evento que será escutado
     */
    public void dispararEvento(EventoCalendario evento) {
        try {
            Method method;
            // The method is looked up on every event, so setMetodo or setClasseReceptora apply
            // from the next dispatch; a null name falls back to escutaCalendarios.
            if (metodo == null) {
                method = classeReceptora.getClass().getMethod("escutaCalendarios", EventoCalendario.class);
            } else {
                method = classeReceptora.getClass().getMethod(metodo, EventoCalendario.class);
            }

            if (method != null) {
                method.invoke(classeReceptora, evento);
            }

        } catch (NoSuchMethodException ex) {
            // A misspelled or non-public method is only logged at debug level, so the event is
            // dropped silently.
            Logs.addDebug("Metodo de evento nao encontrado", ex);
        } catch (Exception e) {
            // Exceptions from the receptor method, or a null receptor, are logged here and never
            // reach the caller.
            Logs.addError("Falha no escutaEvento", e);
        }
    }

    /**
     * Get do método
     *
     * @return o metodo
     */
    public String getMetodo() {
        return metodo;
    }

    /**
     * Set do método
     *
     * @param metodo O metodo a ser informado
     */
    public void setMetodo(String metodo) {
        this.metodo = metodo;
    }

    /**
     * Get do objeto que recebeu a escuta.
     *
     * @return O objeto que recebeu a escuta
     */
    public Object getClasseReceptora() {
        return classeReceptora;
    }

    /**
     * Set da classe receptora.
     *
     * @param classeReceptora A classe receptora
     */
    public void setClasseReceptora(Object classeReceptora) {
        this.classeReceptora = classeReceptora;
    }

}
