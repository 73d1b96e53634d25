/*
 * Besides the enum, converts lists of input types to and from ordinal lists for intents.
 */
package co.galtalor.toolkit

/**
 * How a document is supplied: DIGITAL is an uploaded PDF, PRINTED a camera capture of the paper
 * document. Intents carry it as its ordinal.
 */
enum class InputType {
    DIGITAL,
    PRINTED
}

/**
 * An empty list means no restriction: every input type is offered.
 */
fun validateInputTypes(inputTypes: List<InputType>?): List<InputType> =
    if (inputTypes.isNullOrEmpty()) InputType.values().toList() else inputTypes.distinct()

/**
 * The extension below compiles to the same JVM signature, so each pair gets a distinct JVM name.
 */
@JvmName("inputTypesToIntArrayList")
fun toIntArrayList(inputTypes: List<InputType>): ArrayList<Int> = inputTypes.toIntArrayList()

fun List<InputType>.toIntArrayList(): ArrayList<Int> = mapTo(ArrayList()) { it.ordinal }

@JvmName("intListToInputTypeList")
fun toInputTypeList(ordinals: List<Int>): List<InputType> = ordinals.toInputTypeList()

/**
 * An ordinal outside 0..1 throws ArrayIndexOutOfBoundsException; [PRINTED, DIGITAL] goes to [1, 0]
 * and back.
 */
fun List<Int>.toInputTypeList(): List<InputType> = map { InputType.values()[it] }
