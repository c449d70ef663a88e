/*
 * Holds the four values of one mail request, set once in the constructor and only read afterwards.
 * None is checked, so any of them may be null, and readers must allow for that.
 */
package logs.estruturas;

/**
 * Pedido de envio de um e-mail de log, guardado na fila de LogsMail.
 */
public class RequisicaoMail {

    private String mensagem;
    private Exception exception;
    private String assunto;
    private String tipo;

    public RequisicaoMail(String mensagem, Exception exception, String assunto, String tipo) {
        this.mensagem = mensagem;
        this.exception = exception;
        this.assunto = assunto;
        this.tipo = tipo;
    }

    public String getMensagem() {
        return mensagem;
    }

    public Exception getException() {
        return exception;
    }

    public String getAssunto() {
        return assunto;
    }

    public String getTipo() {
        return tipo;
    }
}
