/*
 * Static helpers that act on files given by path: existence, creation, reading, writing, copying,
 * moving, deleting, metadata, listing and running programs. Most methods turn failures into a
 * sentinel (false, null or -1), while both criar overloads, copiar and mover throw a generic
 * Exception. mover runs the same copy loop as copiar and then deletes the source through apagar.
 */
package utils;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.text.SimpleDateFormat;

import utils.data.Data;

public class ArquivoUtil {

  public static boolean existe(String path) {
    try {
      File file = new File(path);
      return file.exists();
    } catch (Exception e) {
      return false;
    }
  }

  public static boolean criarDiretorio(String path) {
    try {
      File file = new File(path);
      return file.mkdir();
    } catch (Exception e) {
      return false;
    }
  }


	/**
	 * Encodes the text with the platform default charset and replaces any existing file. Any
	 * failure, including a null text, becomes a generic Exception without its cause.
	 */
	public static void criar( String conteudo, String pathDestino )
		 throws Exception {
		OutputStream os = null;
		try {
			os = new FileOutputStream( pathDestino );
			os.write( conteudo.getBytes() );
		}
		catch ( Exception e ) {
			throw new Exception( "Erro ao criar o arquivo" );
		} finally {
			try {
				if( os != null )
					os.close();
			}
			catch ( Exception e ) {
				throw new Exception( "Erro ao fechar o arquivo" );
			}
		}
	}
	
	/**
	 * Unlike the String overload, rejects a blank path or an empty array before opening, and lets
	 * an IOException from the stream reach the caller unwrapped.
	 */
	public static void criar( byte[] conteudo, String pathDestino ) throws Exception {
		if( pathDestino != null && !pathDestino.trim().equals("") )	{
			if( conteudo != null && conteudo.length > 0 )	{
				File file = new File( pathDestino );
				try ( FileOutputStream fileOutputStream = new FileOutputStream( file ) ) {
					fileOutputStream.write( conteudo );
					fileOutputStream.flush();
				}
			}
			else	{
				throw new Exception( "Arquivo (vetor de bytes) Invalido" );
			}
		}
		else	{
			throw new Exception( "Arquivo de destino Invalido" );
		}
	}


  /**
   * The buffer is sized by available(); returns null when the file cannot be opened or read.
   */
  public static byte[] getBytes(String path) {
    try (InputStream is = new FileInputStream(path)) {
      byte[] corrente = new byte[is.available()];
      is.read(corrente, 0, is.available());
      return corrente;
    }
    catch (Exception e) {
      return null;
    }
  }

  /**
   * readLine strips line terminators, so lines are joined with no separator: a file holding a and
   * b on two lines gives "ab". Returns null on any read or close failure.
   */
  public static String getString(String path) {
		FileReader fileReader = null;
		BufferedReader bufferedReader = null;
		String saida = new String();
		try {
			fileReader = new FileReader( path );
			bufferedReader = new BufferedReader( fileReader );
			String linha = bufferedReader.readLine();
			while ( linha != null ) {
				saida += linha;
				linha = bufferedReader.readLine();
			}
		}
		catch ( Exception e ) {
			saida = null;
		}
		finally {
			try {
				if( bufferedReader != null ) {
					bufferedReader.close();
				}
				if( fileReader != null )	{
					fileReader.close();
				}
			}
			catch ( IOException e ) {
				saida = null;
			}
		}
		return saida;
  }
  
	/**
	 * The buffer length is the file length cast to int, filled by one read and decoded with the
	 * default charset; I/O errors propagate.
	 */
	public static String getString( File arquivo ) throws Exception	{
		byte[] buffer = new byte[(int)arquivo.length()];
		try ( BufferedInputStream bufferedInputStream = new BufferedInputStream( new FileInputStream( arquivo ) ) ) {
			bufferedInputStream.read( buffer );
		}
		return new String( buffer );
	}

  
  public static boolean apagar(String path) {
    try {
      File file = new File(path);
      return file.delete();
    }
    catch (Exception e) {
      return false;
    }
  }

	/**
	 * Copies in 4096-byte chunks, closes both streams so the copy is complete, then deletes the
	 * source through apagar. Any failure, including a missing source, becomes a generic Exception.
	 */
	public static void mover( String pathOrigem, String pathDestino ) throws Exception {
		FileInputStream fileInputStream = null;
		FileOutputStream fileOutputStream = null;
		try {
			fileInputStream = new FileInputStream( pathOrigem );
			fileOutputStream = new FileOutputStream( pathDestino );
			byte[] buffer = new byte[4096];
			int bytesRead;
			while ( ( bytesRead = fileInputStream.read( buffer ) ) != -1 ) {
				fileOutputStream.write( buffer, 0, bytesRead );
			}
			fileOutputStream.close();
			fileInputStream.close();
			apagar( pathOrigem );
		}
		catch ( Exception e ) {
			throw new Exception("Erro ao mover o arquivo");
		}
	}

	public static void copiar( String pathOrigem, String pathDestino )
		 throws Exception {
		FileInputStream fileInputStream = null;
		FileOutputStream fileOutputStream = null;
		try {
			fileInputStream = new FileInputStream( pathOrigem );
			fileOutputStream = new FileOutputStream( pathDestino );
			byte[] buffer = new byte[4096];
			int bytesRead;
			while ( ( bytesRead = fileInputStream.read( buffer ) ) != -1 ) {
				fileOutputStream.write( buffer, 0, bytesRead );
			}
			fileOutputStream.close();
			fileInputStream.close();
		}
		catch ( Exception e ) {
			throw new Exception("Erro ao copiar o Arquivo");
		}
	}

  /**
   * lastModified gives 0 for a missing file, so that case yields a Data built from 0 rather than
   * null.
   */
  public static Data getDataModificacao(String path) {
    try {
      File file = new File(path);
      long dataModificacao = file.lastModified();
      return new Data(dataModificacao);
    }
    catch (Exception e) {
      return null;
    }
  }

  public static Data getDataCriacao(String path) {
    SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy HH:mm");
    // The path is wrapped in double quotes for cmd.exe, so a path that contains a quote is refused
    // rather than breaking the argument.
    if (path == null || path.indexOf('"') >= 0) {
      return null;
    }
    String[] execucao = { "cmd.exe", "/C", "dir", "/TC", "\"" + path + "\"" };
    try {
      Runtime rt = Runtime.getRuntime();
      Process proc = rt.exec(execucao);
      InputStreamReader isr = new InputStreamReader(proc.getInputStream());
      BufferedReader br = new BufferedReader(isr);
      String line = br.readLine();
      while (line != null) {
        // parse reads the dd/MM/yyyy HH:mm pattern from the start of the line and ignores the
        // rest, so the first listing line that begins with a date wins.
        if (line.length() >= 17) {
          try {
            return new Data(dateFormat.parse(line.substring(0, 17)));
          }
          catch (Exception e) {
            // line does not start with a date; try the next one
          }
        }
        line = br.readLine();
      }
      return null;
    }
    catch (Exception ex) {
      return null;
    }
  }

  public static boolean isOculto(String path) {
    try {
      return (new File(path)).isHidden();
    }
    catch (Exception e) {
      return false;
    }
  }

  /**
   * File.length is 0 for a missing file; -1 comes only from an exception, such as a null path.
   */
  public static long getSize(String path) {
    try {
      return (new File(path)).length();
    }
    catch (Exception e) {
      return -1;
    }
  }

  /**
   * Returns null for a missing path or a plain file; listFiles can also return null on an I/O
   * error.
   */
  public static File[] getDiretorio(String path) {
    try {
      File file = new File(path);
      if (file.isDirectory() == false) {
        return null;
      }
      else {
        return file.listFiles();
      }
    }
    catch (Exception e) {
      return null;
    }
  }

  /**
   * exec(String) splits the command on whitespace; the caller owns the returned Process.
   */
  public static Process executar(String path) {
    try {
      return Runtime.getRuntime().exec(path);
    }
    catch (IOException e) {
      return null;
    }
  }

  /**
   * Blocks until the process ends and returns its exit code; -1 is also returned when starting or
   * waiting fails.
   */
  public static int executarComEspera(String path) {
    try {
      Runtime rt = Runtime.getRuntime();
      Process proc = rt.exec(path);
      return proc.waitFor();
    }
    catch (Exception e) {
      return -1;
    }
  }


  /**
   * Scans backwards, so the characters after the last dot form the extension: "foto.tar.gz" gives
   * {"foto.tar", "gz"}, or {"foto.tar", ".gz"} with manterPonto. Only Error is caught, so a null
   * name throws NullPointerException.
   */
  public static String[] separaNomeExtensaoArquivo(String fileName, boolean manterPonto) {
    try {
      StringBuffer nomeArquivo = new StringBuffer();
      StringBuffer extensaoArquivo = new StringBuffer();
      boolean extensao = true;
      for (int i = fileName.length() - 1; i >= 0; i--) {
        if (fileName.charAt(i) != '.' && extensao) {
          extensaoArquivo.append(fileName.charAt(i));
        }
        else if (fileName.charAt(i) == '.' && extensao) {
          extensao = false;
          if (manterPonto == true) {
            extensaoArquivo.append(fileName.charAt(i));
          }
        }
        else {
          nomeArquivo.append(fileName.charAt(i));
        }
      }
      nomeArquivo.reverse();
      extensaoArquivo.reverse();
      // With no dot, or only a leading one, the name is empty and the scanned text becomes the
      // name: "README" gives {"README", ""}, and ".bashrc" with manterPonto gives {".bashrc", ""}.
      if (nomeArquivo.length() <= 0) {
        nomeArquivo = extensaoArquivo;
        extensaoArquivo = new StringBuffer();
      }
      String[] saida = {
          nomeArquivo.toString(),
          extensaoArquivo.toString()
      };
      return saida;
    }
    catch (Error e) {
      return null;
    }
  }

}
