/*
 * Pairs any content with a Long id, so displays that call toString show the content, and elements
 * sort by content rather than by id.
 */
package swing.componentes;

import java.text.Collator;
import java.util.Date;
import java.util.Locale;

import utils.data.Data;

public class Elemento implements Comparable<Elemento> {
	
	private Long id;
	private Object conteudo;
	
	public Elemento(Object conteudo, Long id) {
		this.id = id;
		this.conteudo = conteudo;
	}
	
	/**
	 * Throws NullPointerException when conteudo is null.
	 */
	@Override
	public String toString() {
		return conteudo.toString();
	}

	/** 
	 * Metodo sobrescrito para permitir a ordenação de elementos <br>
	 * A ordenação depende da comparação dos conteúdos entre os objetos
	 * 
	 * @param elemento
	 * 
	 * @return int
	 */
	@Override
	@SuppressWarnings("unchecked")
	public int compareTo(Elemento elemento) {
		// Strings compare with the default-locale Collator, so accents and case follow locale
		// rules. The other branches cast the other element's content to this content's type, so
		// mixing a String with an Integer throws ClassCastException. Content that is null or not
		// Comparable compares as 0 to anything.
		if(conteudo instanceof String)
			return Collator.getInstance(Locale.getDefault()).compare(conteudo, elemento.getConteudo());
		else if(conteudo instanceof Integer)
			return ((Integer)conteudo).compareTo((Integer)elemento.getConteudo());
		else if(conteudo instanceof Long)
			return ((Long)conteudo).compareTo((Long)elemento.getConteudo());
		else if(conteudo instanceof Double)
			return ((Double)conteudo).compareTo((Double)elemento.getConteudo());
		else if(conteudo instanceof Date)
			return ((Date)conteudo).compareTo((Date)elemento.getConteudo());
		else if(conteudo instanceof Data)
			return ((Data)conteudo).compareTo((Data)elemento.getConteudo());
		else if(conteudo instanceof Boolean)
			return ((Boolean)conteudo).compareTo((Boolean)elemento.getConteudo());
		else if(conteudo instanceof Character)
			return ((Character)conteudo).compareTo((Character)elemento.getConteudo());
		else if(conteudo instanceof Comparable<?>)
			return ((Comparable<Object>)conteudo).compareTo((Comparable<Object>)elemento.getConteudo());
		else
			return 0;
	}
	
	public Object getConteudo() {
		return conteudo;
	}
	public void setConteudo(Object conteudo) {
		this.conteudo = conteudo;
	}
	
	public Long getId() {
		return id;
	}
	public void setId(Long id) {
		this.id = id;
	}

}
