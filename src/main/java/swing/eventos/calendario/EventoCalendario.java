package swing.eventos.calendario;

import utils.data.Data;

/**
 * Plain holder passed to the receptor method; the no-argument constructor leaves componente and
 * data null.
 */
public class EventoCalendario {

    private Object componente;
    /**
     * Null unless given through the full constructor or setData, so receivers must tolerate a
     * missing date.
     */
    private Data data;

    /**
     * Construtor padrão da classe
     */
    public EventoCalendario() {
    }

    /**
     * Construtor simples da classe
     * 
     * @param componente Componente que disparou evento
     * @param data Data do evento
     */
    public EventoCalendario(Object componente, Data data) {
        this.componente = componente;
        this.data = data;
    }

    /**
     * Get do componente que disparou evento
     *
     * @return O componente que disparou evento
     */
    public Object getComponente() {
        return componente;
    }

    /**
     * Set do componente que disparou evento
     *
     * @param componente O componente que disparou evento
     */
    public void setComponente(Object componente) {
        this.componente = componente;
    }

    /**
     * Get da data do evento
     *
     * @return A data do evento
     */
    public Data getData() {
        return data;
    }

    /**
     * Set da data do evento
     *
     * @param data A data do evento
     */
    public void setData(Data data) {
        this.data = data;
    }

}
