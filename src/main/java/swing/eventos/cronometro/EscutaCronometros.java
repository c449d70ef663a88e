package swing.eventos.cronometro;

import java.lang.reflect.Method;

import logs.Logs;

/**
 * Forwards stopwatch events by reflection to a public method of the receptor taking exactly one
 * EventoCronometro parameter.
 */
public class EscutaCronometros {

    private Object classeReceptora;
    private String metodo;

    /**
     * Construtor
     *
     * @param receptor Objeto que irá implementar um método (escutaCronometro)
     * para receber o evento disparado.
     */
    public EscutaCronometros(Object receptor) {
        this.classeReceptora = receptor;
    }

    /**
     * Construtor com método informado.
     *
     * @param receptor Objeto que irá implementar um método
     * para receber o evento disparado.
     * @param metodo String do método que receberá o evento do cronômetro.
     */
    public EscutaCronometros(Object receptor, String metodo) {
        this.metodo = metodo;
        this.classeReceptora = receptor;
    }

    /**
     * Método que dispara o evento.
     *
     * @param eventoCronometro Evento que será escutado
     */
    public void enviarEvento(EventoCronometro eventoCronometro) {
        try {
            Method method;
            if (metodo == null) {
                // The default name is escutaCronometro, singular, not the class name; lookup runs
                // on each event, so the setters apply from the next one.
                method = classeReceptora.getClass().getMethod("escutaCronometro", EventoCronometro.class);
            } else {
                method = classeReceptora.getClass().getMethod(metodo, EventoCronometro.class);
            }

            if (method != null) {
                method.invoke(classeReceptora, eventoCronometro);
            }

        } catch (NoSuchMethodException ex) {
            // A missing or non-public method is logged only at debug level and the event is
            // dropped silently.
            Logs.addDebug("Metodo de evento nao encontrado", ex);
        } catch (Exception e) {
            // Exceptions from the receptor method, or a null receptor, are logged and swallowed
            // here.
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
