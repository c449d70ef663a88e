/*
 * Builds and extracts zip archives with java.util.zip. It can pack a whole folder recursively at
 * maximum compression, pack a single file under its bare name, or extract an archive into a
 * folder. Folder compression walks the tree depth first and writes one entry per file and one
 * "/"-ending entry per subfolder, with names relative to the starting folder. Extraction passes
 * each entry name through arquivoDestino, which refuses names that resolve outside the
 * destination, and creates parent folders as needed.
 */
package dorvovel;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.zip.Deflater;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

/**
 * Classe com métodos para compactação e descompactação de pastas e arquivos
 * usando a biblioteca java.util.zip
 * 
 * @classe DorvovelZip
 *
 */

public class DorvovelZip {

	public static void comprimirDiretorio(String diretorio, String destino) throws Exception {
		FileOutputStream fileOutputStream = new FileOutputStream(destino);
		ZipOutputStream zipOutputStream = new ZipOutputStream(fileOutputStream);
		zipOutputStream.setLevel(Deflater.BEST_COMPRESSION); // Configura o método, usando no caso a máxima compactação
		// Starts with an empty base so entry names are relative to diretorio. A folder holding
		// a/x.txt gives the entries "a/" and "a/x.txt".
		DorvovelZip.comprimePastas("", diretorio, zipOutputStream);
		zipOutputStream.close();
	}


	private static void comprimePastas(String diretorioBase, String diretorio, ZipOutputStream zipOutputStream) throws Exception {
		File dirFile = new File(diretorio);
		// If diretorio is not a readable folder, listFiles gives null and the loop below throws.
		File[] arquivosDiretorios = dirFile.listFiles();
		
        // Both prefixes are made to end in a separator so names can be joined directly. An empty
        // base stays empty, so top-level entries have no leading slash.
        if (diretorio.length() > 0 && !diretorio.endsWith("/") && !diretorio.endsWith("\\")) {
            diretorio = diretorio + "/";
        }

        if (diretorioBase.length() > 0 && !diretorioBase.endsWith("/") && !diretorioBase.endsWith("\\")) {
            diretorioBase = diretorioBase + "/";
        }
		
		FileInputStream fileInputStream;
		ZipEntry zipEntry;
		for (int i = 0; i < arquivosDiretorios.length; i++) {
			if (!arquivosDiretorios[i].isDirectory()) {
				// The file is copied into the current entry one byte at a time. putNextEntry
				// closes the entry written before it.
				fileInputStream = new FileInputStream(diretorio + arquivosDiretorios[i].getName());
				zipEntry = new ZipEntry(diretorioBase + arquivosDiretorios[i].getName());
				zipEntry.setSize(arquivosDiretorios[i].length());
				
				zipOutputStream.putNextEntry(zipEntry);
				
				int c;
				while ((c = fileInputStream.read()) != -1) {
					zipOutputStream.write(c);
				}
				
				fileInputStream.close();
			} else {
				// A folder gets its own "/"-ending entry even when it is empty, so empty folders
				// come back on extraction.
				zipEntry = new ZipEntry(diretorioBase + arquivosDiretorios[i].getName() + "/");
				zipEntry.setSize(0);
				zipOutputStream.putNextEntry(zipEntry);
				// Both branches pass base + name + "/", because an empty base adds nothing. The
				// child's file-system path gets its trailing slash inside the recursive call.
				if (diretorioBase == null || diretorioBase.length() == 0)
					DorvovelZip.comprimePastas(arquivosDiretorios[i].getName() + "/", diretorio + arquivosDiretorios[i].getName(), zipOutputStream);
				else
					DorvovelZip.comprimePastas(diretorioBase + arquivosDiretorios[i].getName() + "/",
							diretorio + arquivosDiretorios[i].getName(), zipOutputStream);
			}
		}
	}


	public static void comprimirArquivo(String arquivo, String destino) throws Exception {
		
		// The entry keeps only the last part of the path: "dados/relatorio.txt" is stored as
		// "relatorio.txt", with no folders.
		String nomeArquivo = DorvovelZip.obtemArquivoDiretorio(arquivo);
		
		FileOutputStream fileOutputStream = new FileOutputStream(destino);
		ZipOutputStream zipOutputStream = new ZipOutputStream(fileOutputStream);
		zipOutputStream.setLevel(Deflater.BEST_COMPRESSION); // Configura o método, usando no caso a máxima compactação
		FileInputStream fileInputStream = new FileInputStream(arquivo);
		
		zipOutputStream.putNextEntry(new ZipEntry(nomeArquivo));
		
		int c;
		while ((c = fileInputStream.read()) != -1) {
			zipOutputStream.write(c);
		}
		
		fileInputStream.close();
		zipOutputStream.close();
	}


	/**
	 * Este método encontra o último nome a partir de um diretório ou arquivo
	 * @param endereco - Endereço a ser analisado
	 * @return - O último nome do diretório
	 */
	private static String obtemArquivoDiretorio(String endereco) {
		int index;
        
		index = endereco.lastIndexOf('/');
        // A trailing separator does not count as a name boundary. For "a/b/", the slash check
        // fails, no backslash is found, and the whole "a/b/" is returned. For "a\b/c", the slash
        // is tried first and gives "c".
        if (index > -1 && index < endereco.length() - 1) {
            return endereco.substring(index + 1, endereco.length());
        }
        
        index = endereco.lastIndexOf('\\');
        if (index > -1 && index < endereco.length() - 1) {
            return endereco.substring(index + 1, endereco.length());
        }

        return endereco;
	}


	public static void descomprimir(String arquivoZip, String destino) throws Exception {
		 byte[] buffer = new byte[4096];

        ZipInputStream zipInputStream = new ZipInputStream(new FileInputStream(arquivoZip));

        // With no destination, files are extracted beside the archive: "x/y.zip" gives "x/". A
        // name with no "/" gives an empty prefix, so entries resolve against the working folder.
        if (destino == null || destino.equals("")) {
            destino = arquivoZip.substring(0, arquivoZip.lastIndexOf("/") + 1);
        } else {
            if (!destino.endsWith("/")) {
                destino = destino + "/";
            }
        }

        File file = new File(destino);

        file.mkdirs();

        while (true) {
            ZipEntry zipEntry = zipInputStream.getNextEntry();
            
            if (zipEntry == null) {
            	break;
            }
            
            // A name ending in either separator is treated as a folder and only created.
            if (!zipEntry.getName().endsWith("/") && !zipEntry.getName().endsWith("\\")) {
                file = DorvovelZip.arquivoDestino(destino, zipEntry.getName());
                // Many zips list no entry for the folders, so the parents are made here
                file.getParentFile().mkdirs();
                FileOutputStream out = new FileOutputStream(file);
                
                int len;
                // read returns -1 at the end of the current entry, not of the archive, so this
                // loop copies exactly one entry.
                while ((len = zipInputStream.read(buffer)) > 0) {
                    out.write(buffer, 0, len);
                }
                out.close();
                zipInputStream.closeEntry();
            } else {
                file = DorvovelZip.arquivoDestino(destino, zipEntry.getName());
                file.mkdirs();
            }
        }
        zipInputStream.close();
	}


	/**
	 * Monta o arquivo de saída de uma entrada do zip, recusando entradas
	 * que apontem para fora do diretório de destino
	 */
	private static File arquivoDestino(String destino, String nomeEntrada) throws Exception {
		// Canonical paths resolve ".." and links before the comparison. With destino "/out/", the
		// entry "../etc/x" becomes "/etc/x", which lacks the "/out/" prefix and is refused.
		File arquivo = new File(destino + nomeEntrada);
		String caminhoDestino = new File(destino).getCanonicalPath();
		String caminhoArquivo = arquivo.getCanonicalPath();
		String prefixo = caminhoDestino.endsWith(File.separator) ? caminhoDestino : caminhoDestino + File.separator;
		// The prefix ends with a separator so that a sibling such as "/outro/x" does not pass as
		// inside "/out". The equality test lets an entry that resolves to the destination itself
		// through.
		if (!caminhoArquivo.equals(caminhoDestino) && !caminhoArquivo.startsWith(prefixo)) {
			throw new Exception("Entrada fora do diretório de destino: " + nomeEntrada);
		}
		return arquivo;
	}

}
