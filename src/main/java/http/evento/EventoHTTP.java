package http.evento;

/**
 * Evento de uma transferência HTTP. Códigos do download: 5050 (tamanho), 5051 (total copiado) e
 * 5052 (fim); do get: 6060, 6061 e 6062.
 */
public class EventoHTTP {

    private int codigo;
    private long valor;

    public EventoHTTP(int codigo, long valor) {
        this.codigo = codigo;
        this.valor = valor;
    }

    public int getCodigo() {
        return codigo;
    }

    public long getValor() {
        return valor;
    }
}
