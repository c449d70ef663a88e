package swing.eventos.change;

import java.lang.reflect.Method;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import logs.Logs;

/**
 * Forwards each stateChanged call by reflection to a public method of the receptor taking exactly
 * one ChangeEvent.
 */
public class EscutaSpinners implements ChangeListener {

    private Object classeReceptora;
    private String metodo;

    /**
     * Construtor
     *
     * @param receptor Objeto que irá implementar um método (escutaSpinners) para
     * receber o evento disparado.
     */
    public EscutaSpinners(Object receptor) {
        this.classeReceptora = receptor;

    }
    
    /**
     * Construtor com método informado.
     *
     * @param receptor Objeto que irá implementar um método
     * para receber o evento disparado.
     * @param metodo String do método que receberá o evento de mudança.
     */
    public EscutaSpinners(Object receptor, String metodo) {
        this.metodo = metodo;
        this.classeReceptora = receptor;

    }

    /**
     * Método disparador do evento
     *
     * @param evt evento a ser disparado
     */
    @Override
    public void stateChanged(ChangeEvent evt) {
        try {
            Method method;
            // Resolved on every event, so the setters apply from the next change; a null name
            // falls back to escutaSpinners.
            if (metodo == null) {
                method = classeReceptora.getClass().getMethod("escutaSpinners", ChangeEvent.class);
            } else {
                method = classeReceptora.getClass().getMethod(metodo, ChangeEvent.class);
            }
            if (method != null) {
                method.invoke(classeReceptora, evt);
            }

        } catch (NoSuchMethodException ex) {
            // A missing or non-public method is logged only at debug level and the change is
            // ignored without any visible error.
            Logs.addDebug("Metodo de evento nao encontrado", ex);
        } catch (Exception e) {
            // Exceptions from the receptor method, or a null receptor, are logged and swallowed,
            // so they never reach the component.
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
