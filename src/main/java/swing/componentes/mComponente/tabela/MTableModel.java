/*
 * Exposes the inherited column identifier vector directly, so MTable.removerColuna can edit it in
 * place.
 */
package swing.componentes.mComponente.tabela;

import java.util.Vector;

import javax.swing.table.DefaultTableModel;

public class MTableModel extends DefaultTableModel {
	private static final long serialVersionUID		   = 1L;

	public Vector getColumnIdentifiers(){
		return this.columnIdentifiers;
	}
}
