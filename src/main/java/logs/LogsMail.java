package logs;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.concurrent.Semaphore;

import javax.mail.Message;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;

import logs.estruturas.RequisicaoMail;

import utils.StringUtil;
import utils.data.Data;

/**
 * Single background sender for log e-mails. addRequisicao queues a request and releases one
 * permit. The worker thread waits on semaforoExecutar and handles one request per permit.
 */
public class LogsMail implements Runnable{

    private static final long serialVersionUID = 1L;

    private volatile boolean execucao = true;
    private static LogsMail instance = null;
    private static Thread thread;

    private Semaphore semaforoExecutar = new Semaphore(1); //travado
    private Semaphore semaforoRequisicao = new Semaphore(1); //destravado

    private List<RequisicaoMail> requisicoes = new ArrayList<RequisicaoMail>();

    public LogsMail() {
        try {
            // Takes the only initial permit, so the first acquire in run blocks until a request
            // arrives.
            semaforoExecutar.acquire(1); //trava
        } catch (Exception e) {
            Logs.addError("Travando semaforo inicial", e, false);
        }
    }

    @Override
    public void run() {
        Properties props = new Properties();
        /** Parâmetros de conexão com o servidor SMTP */
        props.put("mail.transport.protocol", "smtp");
        props.put("mail.smtp.starttls.enable", "true");
        props.put("mail.smtp.auth", "true");
        while(execucao){
            try {
                semaforoExecutar.acquire(1); //CODIGO AGUARDA AQUI ATE ALGUM REQUISICAO CHEGAR E LIBERAR O SEMAFORO
                // Permits and queued requests are added in step, so each pass removes at most one
                // request.
                if(requisicoes.size() > 0){
                    try{
                        semaforoRequisicao.acquire(1); //TRAVA PARA O addRequisicao NAO MEXER NA LISTA DE REQUISICOES
                        RequisicaoMail requisicaoMail = requisicoes.remove(0);
                        semaforoRequisicao.release(1); //DESTRAVA PARA O addRequisicao MEXER NA LISTA DE REQUISICOES
                        // Each request is sent as a separate message to every address in
                        // MRELogMail.emailsDestino. Host, sender and credentials are read again
                        // from Logs for each message.
                        List<String> emailsDestino = StringUtil.separarPalavras(Logs.getValorProperties("MRELogMail.emailsDestino"));
                        StringBuffer mensagem = new StringBuffer();
                        mensagem.append("--> "+new Data().toString("dd/MM/yyyy HH:mm:ss")+" ["+requisicaoMail.getTipo()+"] - ");
                        mensagem.append((requisicaoMail.getMensagem() != null?requisicaoMail.getMensagem():""));
                        if(requisicaoMail.getException() != null){
                            StringWriter stringWriter = new StringWriter();
                            PrintWriter printWriter = new PrintWriter(stringWriter);
                            requisicaoMail.getException().printStackTrace(printWriter);
                            mensagem.append("\n"+stringWriter);
                        }
                        String assunto = (requisicaoMail.getAssunto() != null?requisicaoMail.getAssunto():requisicaoMail.getTipo());
                        for(int i = 0; i < emailsDestino.size(); i++){
                            props.put("mail.smtp.host", Logs.getValorProperties("MRELogMail.smtp"));
                            // getDefaultInstance returns the JVM-wide default session built from
                            // the properties of its first call. The host is also passed to
                            // transport.connect below.
                            Session session = Session.getDefaultInstance(props);
                            Message msg = new MimeMessage(session);
                            msg.setRecipients(Message.RecipientType.BCC, InternetAddress.parse(emailsDestino.get(i), false));
                            msg.setFrom(new InternetAddress(Logs.getValorProperties("MRELogMail.emailOrigem")));
                            msg.setSubject(assunto);
                            msg.setText(mensagem.toString());
                            Transport transport = session.getTransport("smtp");
                            transport.connect(Logs.getValorProperties("MRELogMail.smtp"), Logs.getValorProperties("MRELogMail.login"), Logs.getValorProperties("MRELogMail.senha"));
                            msg.saveChanges(); // don't forget this
                            transport.sendMessage(msg, msg.getAllRecipients());
                            transport.close();
                        }
                    } catch (Exception e) {
                        // Errors are logged with the mail flag false, so a failing send never
                        // queues another mail about itself.
                        Logs.addError("Falha enviando email de log", e, false);
                    }
                }
            } catch (Exception e) {
                Logs.addError("Falha na thread de envio de email de log", e, false);
            }
        }
    }

    public void addRequisicao(RequisicaoMail requisicao){
        try{
            semaforoRequisicao.acquire(1); //TRAVO PARA GARANTIR UM IN LEGAL
            requisicoes.add(requisicao);
            semaforoRequisicao.release(1); //LIBERO PARA GARANTIR UM IN LEGAL
            semaforoExecutar.release(1); //LIBERANDO O SEMAFORO PRINCIPAL PARA O CODIGO PRINCIPAL DA THREAD MEXER NO ESTADO
        } catch (Exception e) {
            Logs.addError("Falha recebendo um requisicao para envio de email de log", e, false);
        }
    }

    public void requestStop() {
        // The release wakes a thread blocked in acquire, so it sees the flag and ends.
        execucao = false;
        semaforoExecutar.release(1);
    }

    /**
     * Creates the instance and starts its worker thread on the first call. Synchronized, so two
     * first calls at once still make one instance and one thread.
     */
    public static synchronized LogsMail getInstance(){
        if(instance == null){
            instance = new LogsMail();
            thread = new Thread(instance);
            thread.start();
        }
        return instance;
    }
}
