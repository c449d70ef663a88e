/*
 * Contract for scroll box items: each stores its own selected flag.
 */
package swing.containers.scrollBox;

public interface MScrollBoxItem {

	public void setSelecionado(boolean selecionado);

	public boolean isSelecionado();

}
