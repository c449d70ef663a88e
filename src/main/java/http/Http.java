/*
 * Downloads a URL into a file, or reads a URL's whole body into a String, through
 * HttpURLConnection GET requests. Both methods report to an optional EscutaHTTP listener in the
 * same order: one event after the connection is opened, one per chunk read with the running byte
 * total, and one after the streams are closed. Any URL or I/O failure propagates to the caller as
 * an exception.
 */
package http;

import http.evento.EscutaHTTP;
import http.evento.EventoHTTP;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import utils.ByteUtil;

public class Http {

    /**
     * The target directory is used only when it exists. Otherwise the bare file name is used, and
     * it resolves against the working directory. A missing separator is added, so "C:\tmp" becomes
     * "C:\tmp/" while "/tmp/" is kept as is.
     */
    public static void download(String urlOrigem, String pathDiretorio, EscutaHTTP escutaHTTP) throws Exception{
        URL url = new URL(urlOrigem);
        String diretorio = null;
        if(pathDiretorio != null && new File(pathDiretorio).isDirectory()){
            if(!pathDiretorio.endsWith("/") && !pathDiretorio.endsWith("\\")){
                diretorio = pathDiretorio + "/";
            } else {
                diretorio = pathDiretorio;
            }
        } else {
            diretorio = new String();
        }
        String arquivo = url.getFile();
        if(arquivo != null){
            arquivo = arquivo.substring(arquivo.lastIndexOf("/") + 1, arquivo.length());
            HttpURLConnection httpURLConnection = (HttpURLConnection)url.openConnection();
            httpURLConnection.setRequestMethod("GET");
            // Reading the length makes the connection send the request. The value is -1 when the
            // server gives no Content-Length.
            if(escutaHTTP != null)escutaHTTP.dispararEvento(new EventoHTTP(5050, httpURLConnection.getContentLength()));
            File file = new File(diretorio + arquivo);
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            InputStream inputStream = httpURLConnection.getInputStream();
            final int MAX_BUFFER = 1024;
            int quantidade = 0;
            long quantidadeCopiada = 0;
            byte[] conteudo = new byte[MAX_BUFFER];
            while((quantidade = inputStream.read(conteudo)) != -1){
                quantidadeCopiada = quantidadeCopiada + quantidade;
                // The event carries the cumulative count, so after reads of 1024 and 500 bytes the
                // listener sees 1024 and then 1524.
                if(escutaHTTP != null)escutaHTTP.dispararEvento(new EventoHTTP(5051, quantidadeCopiada));
                fileOutputStream.write(conteudo, 0, quantidade);
            }
            fileOutputStream.flush();
            fileOutputStream.close();
            inputStream.close();
            httpURLConnection.disconnect();
            if(escutaHTTP != null)escutaHTTP.dispararEvento(new EventoHTTP(5052, 0));
        } else {
            throw new Exception("URL Origem inválida");
        }
    }

    public static String get(String requisicao, boolean permitirRedirecionamento, EscutaHTTP escutaHTTP) throws Exception{
        StringBuffer resposta = new StringBuffer();
        URL url = new URL(requisicao);
        HttpURLConnection httpURLConnection = (HttpURLConnection) url.openConnection();
        // Set on this connection only, so other connections in the JVM keep following redirects.
        httpURLConnection.setInstanceFollowRedirects(permitirRedirecionamento);
        httpURLConnection.setRequestMethod("GET");
        if(escutaHTTP != null)escutaHTTP.dispararEvento(new EventoHTTP(6060, httpURLConnection.getContentLength()));
        InputStream inputStream = httpURLConnection.getInputStream();
        final int MAX_BUFFER = 1024;
        int quantidade = 0;
        long quantidadeCopiada = 0;
        byte[] bytes = new byte[MAX_BUFFER];
        while ((quantidade = inputStream.read(bytes)) != -1) {
            quantidadeCopiada = quantidadeCopiada + quantidade;
            if(escutaHTTP != null)escutaHTTP.dispararEvento(new EventoHTTP(6061, quantidadeCopiada));
            // Only the first quantidade converted chars are appended, because a short read leaves
            // bytes from an earlier read in the rest of the buffer.
            resposta.append(ByteUtil.byteArrayToCharArray(bytes), 0, quantidade);
        }
        inputStream.close();
        httpURLConnection.disconnect();
        if(escutaHTTP != null)escutaHTTP.dispararEvento(new EventoHTTP(6062, 0));
        return resposta.toString();
    }
}
