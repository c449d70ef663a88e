/*
 * Builds debug text for objects by reflection. classeToString lists an object's declared fields as
 * name=value and recurses into nested objects up to a depth limit. vetorToString joins array
 * elements using each element's own toString.
 */
package logs;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import utils.data.Data;

public class LogsUtil {

    public static String classeToString(Object object) {
        return classeToString(object, -1);
    }

    /**
     * Monta uma representacao textual dos campos declarados do objeto
     * @param object Objeto a ser mostrado
     * @param profundidade Controla nivel de recursividade das subclasses; a partir de -2 o objeto e mostrado pelo seu toString
     */
    public static String classeToString(Object object, int profundidade) {
        StringBuffer stringBuffer = new StringBuffer();
        if (object == null) {
            return "null";
        }
        // Depth falls by one per nesting level and stops at -2, so cyclic references cannot
        // recurse forever. From the default -1, the object's fields are expanded and nested
        // objects print via toString. From 0, two levels are expanded.
        if(profundidade <= -2) {
            stringBuffer.append(object);
            return stringBuffer.toString();
        }
        // The name is cut after the last dot, so a.b.Pessoa shows as Pessoa.
        stringBuffer.append("[" + object.getClass().getName().substring(object.getClass().getName().lastIndexOf('.') + 1) + ": ");
        // Only fields declared on this class are listed, static ones included. Inherited fields
        // are not listed.
        for (int i = 0; i < object.getClass().getDeclaredFields().length; i++) {
            String parametro = object.getClass().getDeclaredFields()[i].getName();
            try {
                stringBuffer.append(parametro + "=");
                Field field = object.getClass().getDeclaredField(object.getClass().getDeclaredFields()[i].getName());
                field.setAccessible(true);
                Object subObject = field.get(object);
                // Nulls, Strings and the Integer, Long, Double and Boolean wrappers print
                // directly. Lists go through vetorToString, Data uses a fixed date pattern, and
                // anything else recurses.
                if (subObject != null && !(subObject instanceof String) && !(subObject instanceof Integer) && !(subObject instanceof Long) && !(subObject instanceof Double) && !(subObject instanceof Boolean)) {
                    if(subObject instanceof List || subObject instanceof ArrayList){
                        stringBuffer.append(vetorToString(((List)subObject).toArray()));
                    } else if(subObject instanceof Data){
                        stringBuffer.append(((Data)subObject).toString("dd/MM/yyyy HH:mm:ss"));
                    } else {
                        stringBuffer.append(classeToString(subObject, (profundidade-1)));
                    }
                } else {
                    stringBuffer.append(subObject);
                }
            } catch (Exception e) {
                // The field name is already appended, so a failed read shows as name=ERRO and the
                // loop goes on to the next field.
                stringBuffer.append("ERRO");
            }
            if((i+1) < object.getClass().getDeclaredFields().length){
                stringBuffer.append(", ");
            }
        }
        stringBuffer.append("]");
        return stringBuffer.toString();
    }

    /**
     * Elements are not recursed into, and an empty array gives "[]".
     */
    public static String vetorToString(Object[] object) {
        if (object == null) {
            return "null";
        }
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append("[");
        for (int i = 0; i < object.length; i++) {
            stringBuffer.append(object[i]);
            if((i+1) < object.length){
                stringBuffer.append(", ");
            }
        }
        stringBuffer.append("]");
        return stringBuffer.toString();
    }
}
