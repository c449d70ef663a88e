/*
 * Renders header cells for an MTable. Background, foreground, font and border come from the
 * column's ColunaTabela header settings, falling back to the table header's own values when a
 * setting is null. For columns marked vertical, the caption text is replaced by an image of the
 * text turned a quarter turn, built by getVerticalCaption.
 */
package swing.componentes.mComponente.tabela;

import java.awt.Component;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JTable;

import sun.swing.table.DefaultTableCellHeaderRenderer;

public class MTableHeaderRender extends DefaultTableCellHeaderRenderer{
	private static final long serialVersionUID = 1L;
	
	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
		Component cell = super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
		if(cell instanceof JComponent){
			JLabel hcell 			= (JLabel) cell;
			MTable mtable 			= (MTable) table;
			ColunaTabela colunaTabela = (ColunaTabela) mtable.getColumnModel().getColumn(column);
			
			if(colunaTabela.getBackgroundCabecalho()==null){
				hcell.setBackground(table.getTableHeader().getBackground());
			}else{
				hcell.setBackground(colunaTabela.getBackgroundCabecalho());	
			}
			
			if(colunaTabela.getForegroundCabecalho()==null){
				hcell.setForeground(table.getTableHeader().getForeground());
			}else{
				hcell.setForeground(colunaTabela.getForegroundCabecalho());
			}
			
			if(colunaTabela.getFontCabecalho()==null){
				hcell.setFont(table.getTableHeader().getFont());
			}else{
				hcell.setFont(colunaTabela.getFontCabecalho());
			}
			
			if(colunaTabela.getBordaCabecalho()==null){
				hcell.setBorder(table.getTableHeader().getBorder());
			}else{
				hcell.setBorder(colunaTabela.getBordaCabecalho());
			}
			if(colunaTabela.isCabecalhoVertical()){
				hcell.setText(null);
				// Drawn counterclockwise, so the text reads bottom to top. The header value must
				// be non-null here.
				hcell.setIcon(getVerticalCaption(hcell, value.toString(), false));
			}
		}else{
			return cell;
		}
		return cell;
	}
	
	public Icon getVerticalCaption(JComponent component, String texto, boolean sentidoHorario) {
        FontMetrics fontMetrics = component.getFontMetrics(component.getFont());
        int captionHeight = fontMetrics.getHeight();
        int captionWidth  = fontMetrics.stringWidth(texto);
        // Image width is the font height plus 4 of padding plus 20 for an icon, and its height is
        // the text width plus 4. For example, font height 16 and text width 60 give a 40 by 64
        // image.
        BufferedImage bi  = new BufferedImage(captionHeight+4+20, captionWidth+4, BufferedImage.TYPE_INT_ARGB);

        Graphics2D g = (Graphics2D) bi.getGraphics();
        g.setColor(component.getForeground());
        g.setFont(component.getFont());
        g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING,RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
        
        // Any icon the label already has is painted vertically centered: 13 pixels in from the
        // right edge for counterclockwise, or 2 from the left for clockwise.
        if(component instanceof JLabel && ((JLabel)component).getIcon()!=null){
            if (sentidoHorario){
            	((JLabel)component).getIcon().paintIcon(null, g, 2, bi.getHeight()/2-7);
            }else{
            	((JLabel)component).getIcon().paintIcon(null, g, bi.getWidth()-13, bi.getHeight()/2-7);
            }
        }
        
        if (sentidoHorario) {
            g.rotate(Math.PI / 2);
        } else {
            g.rotate(-Math.PI / 2);
            // After the -90 degree rotation, this translation maps the string origin (2, -20) to
            // 20 pixels from the right edge and 2 from the bottom. That leaves the rightmost 20
            // pixels free for the icon.
            g.translate(-bi.getHeight(), bi.getWidth());
        }
        g.drawString(texto, 2, -20);
        
        return(new ImageIcon(bi));
    }	
}
