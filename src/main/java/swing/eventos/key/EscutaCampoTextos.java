package swing.eventos.key;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.lang.reflect.Method;

import logs.Logs;

/**
 * Forwards each of the three key events by reflection to its own public method of the receptor,
 * taking exactly one KeyEvent. The default names differ from those of EscutaCampoSenhas, so one
 * receptor can hold separate handlers for both listener kinds without clashes.
 */
public class EscutaCampoTextos implements KeyListener {

    private Object classeReceptora;
    private String metodoPressed;
    private String metodoReleased;
    private String metodoTyped;

    /**
     * Construtor
     *
     * @param receptor Objeto que irá implementar um método
     * (escutaCampoTextosPressed, escutaCampoTextosTyped,
     * escutaCampoTextosReleased) para receber o evento disparado.
     */
    public EscutaCampoTextos(Object receptor) {
        this.classeReceptora = receptor;
    }

    /**
     * Construtor
     *
     * @param receptor Objeto que irá implementar um método para receber o
     * evento disparado.
     * @param metodoPressed String do método que receberá o evento pressed
     * @param metodoReleased String do método que receberá o evento released
     * @param metodoTyped String do método que receberá o evento typed
     */
    public EscutaCampoTextos(Object receptor, String metodoPressed, String metodoReleased, String metodoTyped) {
        // Any of the three names may be null; each null one falls back to its default name when
        // that event fires.
        this.classeReceptora = receptor;
        this.metodoPressed = metodoPressed;
        this.metodoReleased = metodoReleased;
        this.metodoTyped = metodoTyped;
    }

    /**
     *
     * Método disparador do evento
     *
     * @param evt evento a ser disparado
     */
    @Override
    public void keyPressed(KeyEvent evt) {
        try {
            Method method;
            // A null metodoPressed uses escutaCampoTextosPressed. Names are looked up on every
            // keystroke, so the setters apply from the next key event.
            if (metodoPressed == null) {
                method = classeReceptora.getClass().getMethod("escutaCampoTextosPressed", KeyEvent.class);
            } else {
                method = classeReceptora.getClass().getMethod(metodoPressed, KeyEvent.class);
            }
            if (method != null) {
                method.invoke(classeReceptora, evt);
            }

        } catch (NoSuchMethodException ex) {
            // A missing or non-public method is logged only at debug level, so the keystroke is
            // ignored without any visible error.
            Logs.addDebug("Metodo de evento nao encontrado", ex);
        } catch (Exception e) {
            // Exceptions from the receptor method, or a null receptor, are logged and swallowed
            // and never propagate back to the field.
            Logs.addError("Falha no escutaEvento", e);
        }
    }

    /**
     *
     * Método disparador do evento
     *
     * @param evt evento a ser disparado
     */
    @Override
    public void keyReleased(KeyEvent evt) {
        try {
            Method method;
            // A null metodoReleased uses escutaCampoTextosReleased, independently of the other two
            // names.
            if (metodoReleased == null) {
                method = classeReceptora.getClass().getMethod("escutaCampoTextosReleased", KeyEvent.class);
            } else {
                method = classeReceptora.getClass().getMethod(metodoReleased, KeyEvent.class);
            }
            if (method != null) {
                method.invoke(classeReceptora, evt);
            }

        } catch (NoSuchMethodException ex) {
            Logs.addDebug("Metodo de evento nao encontrado", ex);
        } catch (Exception e) {
            Logs.addError("Falha no escutaEvento", e);
        }
    }

    /**
     *
     * Método disparador do evento
     *
     * @param evt evento a ser disparado
     */
    @Override
    public void keyTyped(KeyEvent evt) {
        try {
            Method method;
            // A null metodoTyped uses escutaCampoTextosTyped, independently of the other two
            // names.
            if (metodoTyped == null) {
                method = classeReceptora.getClass().getMethod("escutaCampoTextosTyped", KeyEvent.class);
            } else {
                method = classeReceptora.getClass().getMethod(metodoTyped, KeyEvent.class);
            }
            if (method != null) {
                method.invoke(classeReceptora, evt);
            }
        } catch (NoSuchMethodException ex) {
            Logs.addDebug("Metodo de evento nao encontrado", ex);
        } catch (Exception e) {
            Logs.addError("Falha no escutaEvento", e);
        }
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

    /**
     * Get do metodo do evento pressed.
     *
     * @return O metodo do evento pressed
     */
    public String getMetodoPressed() {
        return metodoPressed;
    }

    /**
     * Set do metodo do evento pressed.
     *
     * @param metodoPressed O metodo do evento pressed
     */
    public void setMetodoPressed(String metodoPressed) {
        this.metodoPressed = metodoPressed;
    }

    /**
     * Get do metodo do evento released.
     *
     * @return O metodo do evento released
     */
    public String getMetodoReleased() {
        return metodoReleased;
    }

    /**
     * Set do metodo do evento released.
     *
     * @param metodoReleased O metodo do evento released
     */
    public void setMetodoReleased(String metodoReleased) {
        this.metodoReleased = metodoReleased;
    }

    /**
     * Get do metodo do evento typed.
     *
     * @return O metodo do evento typed
     */
    public String getMetodoTyped() {
        return metodoTyped;
    }

    /**
     * Set do metodo do evento typed.
     *
     * @param metodoTyped O metodo do evento typed
     */
    public void setMetodoTyped(String metodoTyped) {
        this.metodoTyped = metodoTyped;
    }

}
