package swing.eventos.cronometro;

/**
 * Holder passed to the receptor method; the no-argument constructor leaves componente null and
 * tempo at 0.
 */
public class EventoCronometro {

    private Object componente;
    /**
     * No unit is fixed here; whoever fills and reads tempo must agree on what it counts.
     */
    private long tempo;

    /**
     * Construtor padrão
     */
    public EventoCronometro() {
    }

    /**
     * Construtor simples
     * 
     * @param componente Componente que disparou o evento
     * @param tempo Tempo de execução
     */
    public EventoCronometro(Object componente, long tempo) {
        this.componente = componente;
        this.tempo = tempo;
    }

    /**
     * Get do componente que disparou o evento
     *
     * @return O componente que disparou o evento
     */
    public Object getComponente() {
        return componente;
    }

    /**
     * Set do componente que disparou o evento
     *
     * @param componente O componente que disparou o evento
     */
    public void setComponente(Object componente) {
        this.componente = componente;
    }

    /**
     * Get do tempo de execução
     *
     * @return O tempo de execução
     */
    public long getTempo() {
        return tempo;
    }

    /**
     * Set do tempo de execução
     *
     * @param tempo O tempo de execução
     */
    public void setTempo(long tempo) {
        this.tempo = tempo;
    }

}
