/*
 * Supplies the emoji library with exactly three categories in this order: smileys and people,
 * animals and nature, food and drink. No other categories are offered.
 */
package pm.baoviet.office.widget.emoji

import com.vanniktech.emoji.EmojiProvider
import com.vanniktech.emoji.emoji.EmojiCategory
import com.vanniktech.emoji.google.category.AnimalsAndNatureCategory
import com.vanniktech.emoji.google.category.FoodAndDrinkCategory
import com.vanniktech.emoji.google.category.SmileysAndPeopleCategory

class MyEmojiProvider: EmojiProvider {
    override fun getCategories(): Array<EmojiCategory>
            = arrayOf(SmileysAndPeopleCategory(), AnimalsAndNatureCategory(), FoodAndDrinkCategory())

}
