/*
 * Wraps the log4j root logger behind static calls that take loosely typed arguments, and can
 * forward each entry to LogsMail to be e-mailed. inicializar or setProperties must run first: each
 * loads the shared Properties, configures log4j from them and sets the logger field that every log
 * call uses. The same Properties hold the MRELogMail keys read through getValorProperties, both
 * here and in LogsMail.
 */
package logs;

import java.io.InputStream;
import java.util.Properties;

import logs.estruturas.RequisicaoMail;

import org.apache.log4j.Logger;
import org.apache.log4j.PropertyConfigurator;

import propriedades.Propriedades;

public class Logs {

    private static final String DEBUG = "DEBUG";
    private static final String INFO = "INFO";
    private static final String WARN = "WARN";
    private static final String ERROR = "ERROR";
    private static final String FATAL = "FATAL";
    private static Logger logger;
    private static Properties properties = new Properties();

    /**
     * Loads from the given stream when there is one, otherwise from log4j.properties on the system
     * classpath. If either fails, Propriedades is asked for the same file as a last try.
     */
    public static void inicializar(InputStream propertiesLog4j){
        try {
            if(propertiesLog4j != null){
                properties.load(propertiesLog4j);
                PropertyConfigurator.configure(properties);
            } else {
                // A missing resource gives a null stream, so load throws and control moves to the
                // fallback in the catch.
                try (InputStream recurso = ClassLoader.getSystemResourceAsStream("log4j.properties")) {
                    properties.load(recurso);
                }
                PropertyConfigurator.configure(properties);
            }
        } catch (Exception e) {
            try {
                Propriedades propriedades = new Propriedades("log4j.properties");
                properties = propriedades.getProperties();
                PropertyConfigurator.configure(properties);
            } catch (Exception e1) {
                e.printStackTrace();
            }
        }
        // The logger is set whichever branch succeeded.
        logger = Logger.getRootLogger();
    }

    /**
     * A literal null argument arrives as a null array, so it is replaced here to let log index it.
     * A call with no arguments gives an empty array, which writes nothing to log4j.
     */
    public static void addDebug(Object... parametros){
        log(DEBUG, (parametros!=null?parametros:new Object[]{"LOG sem parametros"}));
    }

    public static void addInfo(Object... parametros){
        log(INFO, (parametros!=null?parametros:new Object[]{"LOG sem parametros"}));
    }

    public static void addWarn(Object... parametros){
        log(WARN, (parametros!=null?parametros:new Object[]{"LOG sem parametros"}));
    }

    public static void addError(Object... parametros){
        log(ERROR, (parametros!=null?parametros:new Object[]{"LOG sem parametros"}));
    }

    public static void addFatal(Object... parametros){
        log(FATAL, (parametros!=null?parametros:new Object[]{"LOG sem parametros"}));
    }

    /**
     * Arguments are read by position and type. The first is a message or an exception. The second
     * is an e-mail flag, an exception or a subject. The third is a flag or a subject, and the
     * fourth a flag. For example, addError("Falha", e, false) logs the message with e's stack
     * trace at ERROR and sends no mail, while addInfo("x", "Assunto", true) logs x and mails it
     * under the subject Assunto.
     */
    private static void log(String tipo, Object[] parametros){
        String mensagem = null;
        Exception exception = null;
        Boolean email = null;
        String assunto = null;
        if(parametros.length >= 1 && parametros[0] instanceof String){
            mensagem = (String) parametros[0];
        } else if(parametros.length >= 1 && parametros[0] instanceof Exception){
            exception = (Exception) parametros[0];
        }
        if(parametros.length >= 2 && parametros[1] instanceof Boolean){
            email = (Boolean) parametros[1];
        } else if(parametros.length >= 2 && parametros[1] instanceof Exception){
            exception = (Exception) parametros[1];
        } else if(parametros.length >= 2 && parametros[1] instanceof String){
            assunto = (String) parametros[1];
        }
        if(parametros.length >= 3 && parametros[2] instanceof Boolean){
            email = (Boolean) parametros[2];
        } else if(parametros.length >= 3 && parametros[2] instanceof String){
            assunto = (String) parametros[2];
        }
        if(parametros.length >= 4 && parametros[3] instanceof Boolean){
            email = (Boolean) parametros[3];
        }
        // Only the message and the exception choose the log4j overload. An argument of any other
        // type in a slot is ignored.
        if(mensagem != null && exception != null){
            if(tipo.equals(DEBUG)){
                logger.debug(mensagem, exception);
            } else if(tipo.equals(INFO)) {
                logger.info(mensagem, exception);
            } else if(tipo.equals(WARN)) {
                logger.warn(mensagem, exception);
            } else if(tipo.equals(ERROR)) {
                logger.error(mensagem, exception);
            } else if(tipo.equals(FATAL)) {
                logger.fatal(mensagem, exception);
            }
        } else if(mensagem != null && exception == null){
            if(tipo.equals(DEBUG)){
                logger.debug(mensagem);
            } else if(tipo.equals(INFO)) {
                logger.info(mensagem);
            } else if(tipo.equals(WARN)) {
                logger.warn(mensagem);
            } else if(tipo.equals(ERROR)) {
                logger.error(mensagem);
            } else if(tipo.equals(FATAL)) {
                logger.fatal(mensagem);
            }
        } else if(mensagem == null && exception != null){
            if(tipo.equals(DEBUG)){
                logger.debug(exception);
            } else if(tipo.equals(INFO)) {
                logger.info(exception);
            } else if(tipo.equals(WARN)) {
                logger.warn(exception);
            } else if(tipo.equals(ERROR)) {
                logger.error(exception);
            } else if(tipo.equals(FATAL)) {
                logger.fatal(exception);
            }
        }
        String habilitado = getValorProperties("MRELogMail.habilitado");
        // getValorProperties returns "" for a missing key, so habilitado is never null here. An
        // explicit flag wins over the property: true mails even when mail is disabled, and false
        // suppresses it. LogsMail passes false in its own error calls, so its failures do not
        // queue more mail. With no flag, mail goes out only when the property parses as true.
        if(habilitado != null && ((email == null && Boolean.parseBoolean(habilitado)) || (email != null && email))){
            LogsMail.getInstance().addRequisicao(new RequisicaoMail(mensagem, exception, assunto, tipo));
        }
    }

    /**
     * Obtendo valor da propriedade
     * @param chave Chave pela qual o valor será recuperado, deve ser: Classe.Propriedade
     * @return String Valor da propriedade, ou vazio se a chave não existir
     */
    public static String getValorProperties(String chave) {
        String valor = (String)properties.get(chave);
        return valor != null?valor:"";
    }

    public static Properties getProperties() {
        return properties;
    }

    public static void setProperties(Properties propriedades) {
        properties = propriedades;
        // Reconfigures log4j from the new Properties and refreshes the logger, so this can replace
        // inicializar.
        PropertyConfigurator.configure(properties);
        logger = Logger.getRootLogger();
    }

    public static Logger getLogger() {
        return logger;
    }

    public static void setLogger(Logger logger) {
        Logs.logger = logger;
    }
}
