/*
 * Feeds a List to JasperReports as a JRDataSource. next steps an iterator over the list and keeps
 * the current element, and getFieldValue reads a report field from that element by reflection,
 * matching the field name exactly. A field whose value is a List comes back as a new nested
 * BaseJDS, so the report can iterate it in turn.
 */
package relatorios;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import logs.Logs;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JRField;

/**
 * Base para utilizar listas com o iReport
 */
public class BaseJDS implements JRDataSource {

	private Iterator<?> itrRegistros;
	private Object valorAtual;
	
	public BaseJDS(List<?> lista)
	{
	    this.itrRegistros = lista.iterator();
	}	
 
	/**
	 * Returns an empty string when no field matches, when the matching value is null, or when any
	 * exception occurs. The exception case includes a call before next, while valorAtual is still
	 * null; the exception is logged first.
	 */
	public Object getFieldValue(JRField jrField) throws JRException {
		try {
			Field[] fieldsDeclarados = valorAtual.getClass().getDeclaredFields(); // Atributos da classe passada (Publicos, Protegidos e Privados)
			Field[] fieldsPublicos = valorAtual.getClass().getFields(); // Atributos Publicos da classe passada
			List<Field> fields = new ArrayList<Field>();
			for(int i=0;i<fieldsDeclarados.length;i++)
				fields.add(fieldsDeclarados[i]);
			for(int i=0;i<fieldsPublicos.length;i++)
				if(!fields.contains(fieldsPublicos[i]))
					fields.add(fieldsPublicos[i]);
			for(int i=0;i<fields.size();i++)
				if(fields.get(i).getName()!=null && fields.get(i).getName().equals(jrField.getName()))
				{
					fields.get(i).setAccessible(true);
					Object valor = fields.get(i).get(valorAtual);
					if(valor!=null)
					{
						if(valor instanceof List<?>)
							return new BaseJDS((List<?>)valor);
						else
							return valor;
					}	
				}
			return "";
		} catch (Exception e) {
			Logs.addError("Falha obtendo valor de parametro do relatorio",e);
		}
		return "";
	}
 
	public boolean next() throws JRException {
		if (itrRegistros.hasNext()) {
		    valorAtual = itrRegistros.next();
		    return true;
		} else {
		    valorAtual = null;
		    return false;
		}
	}
}
