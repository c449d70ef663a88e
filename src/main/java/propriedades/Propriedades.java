/*
 * Wraps a Properties map backed by a named file or by a supplied stream. The file constructor
 * creates an empty file when it cannot open the name, then loads it. set and removerValor change
 * the map and rewrite the whole file each time. The typed getters parse values on read and return
 * null for absent or unparsable keys.
 */
package propriedades;

import java.io.BufferedOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;

import logs.Logs;

public class Propriedades {
	
	private Properties properties = new Properties();
	private String nomeProperties = null;
	
	private File file = null;
	private InputStream inputStream = null;
	private OutputStream outputStream = null;
	
	public Propriedades() {}
	
	public Propriedades(String nome) throws Exception {
		nomeProperties = nome;
		file = new File(nomeProperties);
		try {
			inputStream = new FileInputStream(file);
		}
		catch(Exception e) {
			// Writing zero bytes through the stream chain leaves an empty file, which the load
			// below reads as no entries. If creation fails, the reopen below throws to the caller.
			try {
				File f = new File(nomeProperties);
				FileOutputStream fos = new FileOutputStream(f);
				BufferedOutputStream bos = new BufferedOutputStream(fos);
				DataOutputStream dos = new DataOutputStream(bos);
				dos.writeBytes(new String());
				dos.close();
			}
			catch(Exception ex) {
				Logs.addError("Falha iniciando Properties",e);
			}
		}
		
		inputStream = new FileInputStream(file);
		properties.load(inputStream);
		inputStream.close();
	}
	
	public Propriedades(String nome,InputStream inputStreamJar) throws Exception {
		nomeProperties = nome;		
		// This path sets no file, and the supplied stream is closed here after loading.
		inputStream = inputStreamJar;
		properties.load(inputStream);
		inputStream.close();
	}
	
	public void set(String chave, String valor) throws Exception{
		properties.setProperty(chave,valor);
		outputStream = new FileOutputStream(file);
		// store writes this comment line and a timestamp header, followed by every entry.
		properties.store(outputStream,"Arquivo Properties [" + nomeProperties + "]");		
		outputStream.close();
	}
	
	public void removerValor(String chave) throws Exception {
		properties.remove(chave);
		outputStream = new FileOutputStream(file);
		properties.store(outputStream,"Arquivo Properties [" + nomeProperties + "]");
		outputStream.close();
	}
	
	public String get(String chave) {
		return properties.getProperty(chave);
	}
	
	public Boolean getBool(String chave) {
		String s = properties.getProperty(chave);
		if (s != null) {
			// The comparison ignores case: "true" or "TRUE" gives true, "false" gives false, and
			// any other text such as "yes" gives null.
			if (s.toUpperCase().equals("TRUE")) {
				return true;
			}
			else {
				if (s.toUpperCase().equals("FALSE")) {
					return false;
				}
				else {
					return null;
				}
			}			
		}
		else {
			return null;
		}
	}
	
	public Integer getInt(String chave) {
		String s = properties.getProperty(chave);
		try {
			if (s == null) {
				return null;
			}
			else {
				// Parse failures, for example "12a" or "3.5", are caught below and yield null
				// rather than an exception.
				return Integer.parseInt(s);
			}
		}
		catch (Exception e) {
			return null;
		}
	}
	
	public Double getDouble(String chave) {
		String s = properties.getProperty(chave);
		try {
			if (s == null) {
				return null;
			}
			else {
				return Double.parseDouble(s);
			}
		}
		catch (Exception e) {
			return null;
		}
	}

	public String getNomeProperties() {
		return nomeProperties;
	}
	
	public Properties getProperties() {
		return properties;
	}

	public void setProperties(Properties properties) {
		this.properties = properties;
	}

	public InputStream getInputStream() {
		return inputStream;
	}

	public void setInputStream(InputStream inputStream) {
		this.inputStream = inputStream;
	}

	public OutputStream getOutputStream() {
		return outputStream;
	}

	public void setOutputStream(OutputStream outputStream) {
		this.outputStream = outputStream;
	}
	
}
