/*
 * Adds no behavior to DefaultTableColumnModel and only gives table column models their own type.
 */
package swing.componentes.mComponente.tabela;

import javax.swing.table.DefaultTableColumnModel;

public class MTableColumnModel extends DefaultTableColumnModel{
	private static final long serialVersionUID		   = 1L;
	
	public MTableColumnModel() {
		super();
	}

}
